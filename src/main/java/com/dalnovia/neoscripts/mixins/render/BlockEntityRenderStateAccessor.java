/*
 * Mixin accessor that lets code cast a block entity render state to this interface and overwrite
 * its stored block state.
 */
package com.dalnovia.neoscripts.mixins.render;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BlockEntityRenderState.class)
public interface BlockEntityRenderStateAccessor {
    /**
     * With no name given, Mixin infers the target field, blockState, from the setter's name.
     */
    @Accessor
    void setBlockState(BlockState state);
}

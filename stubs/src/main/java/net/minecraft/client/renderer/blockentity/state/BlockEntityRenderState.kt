// Stand-in for Minecraft's block-entity render state (the host, not rebuilt).
package net.minecraft.client.renderer.blockentity.state

open class BlockEntityRenderState { @JvmField var blockState: net.minecraft.world.level.block.state.BlockState? = null }

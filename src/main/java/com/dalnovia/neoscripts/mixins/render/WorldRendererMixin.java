/*
 * Fires WorldRenderExtractionCallback with the class_11658 argument as class_761.method_72917
 * ends; TAIL hooks only the last return, so an early return fires nothing.
 */
package com.dalnovia.neoscripts.mixins.render;

import com.dalnovia.neoscripts.utils.render.WorldRenderExtractionCallback;
import net.minecraft.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WorldRendererMixin {
    @Inject(method = "method_72917", at = @At("TAIL"))
    private void onExtract(class_4184 camera, class_4604 frustum, class_9779 tickCounter, class_11658 state, CallbackInfo ci) {
        WorldRenderExtractionCallback.EVENT.invoker().onExtract(state);
    }
}

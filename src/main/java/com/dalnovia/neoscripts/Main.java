/*
 * Client entry point: it loads the .lua scripts under the neoscripts folder of mc.field_1697 into
 * LUA_MANAGER, then calls init on LuaEvents.INSTANCE and on SkyblockLocationTracker, so the
 * scripts exist before either runs. The logger, mc and the script manager are static and are
 * fetched once, when Main is first initialized.
 */
package com.dalnovia.neoscripts;

import com.dalnovia.neoscripts.events.SkyblockLocationTracker;
import com.dalnovia.neoscripts.features.lua.LuaManager;
import com.dalnovia.neoscripts.features.modules.impl.misc.LuaEvents;
import java.io.File;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;
import org.slf4j.*;

public class Main implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("neoscripts");
    public static final class_310 mc = class_310.method_1551();
    public static final LuaManager LUA_MANAGER = new LuaManager();

    @Override
    public void onInitializeClient() {
        LUA_MANAGER.load(new File(mc.field_1697, "neoscripts"));
        LuaEvents.INSTANCE.init();
        SkyblockLocationTracker.INSTANCE.init();
    }
}

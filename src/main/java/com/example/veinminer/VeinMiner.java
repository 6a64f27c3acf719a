/*
 * Sets the mod up when the loader builds it: registers the common config spec, hooks
 * Config::onLoad on the mod bus and registers a VeinMinerEventHandler on the game's event bus.
 */
package com.example.veinminer;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

// The mod's entry class, constructed by the loader.
@Mod(VeinMiner.MODID)
public class VeinMiner {
    public static final String MODID = "veinminer";

    public VeinMiner(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(Config::onLoad);
        NeoForge.EVENT_BUS.register(new VeinMinerEventHandler());
    }
}

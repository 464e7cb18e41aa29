/*
 * Registers the mod's content on the mod event bus, then adds the engine and dynamo items to one
 * vanilla creative tab when that tab's contents are built. It also puts this instance on the Forge
 * event bus so that onServerStarting logs a line when a server starts.
 */
package com.example.sourcekinetics;

import com.example.sourcekinetics.registry.ModRegistries;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("sourcekinetics")
public class SourceKinetics
{
    public static final String MODID = "sourcekinetics";
    private static final Logger LOGGER = LogUtils.getLogger();

    public SourceKinetics()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registration must happen in the constructor, so that the registry objects exist before
        // the mod bus fires its registry events; the .get() calls in addCreative rely on this.
        ModRegistries.register(modEventBus);

        modEventBus.addListener(this::addCreative);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // Only the tab whose key matches f_256791_ receives the two items; the event fires once
        // per tab, and every other tab is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.m_246326_(ModRegistries.SOURCE_ENGINE_ITEM.get());
            event.m_246326_(ModRegistries.SOURCE_DYNAMO_ITEM.get());
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("Source Engine Mod initialized!");
    }
}

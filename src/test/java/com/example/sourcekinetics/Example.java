/*
 * Runs the mod outside the game. load builds the mod and subscribes the client overlays, world
 * lays out a row of jar, engine, dynamo and jar on a server level with a client copy, run ticks
 * both levels, and drawOverlays renders one frame for a given look target. main chains these in
 * that order and prints the results, and the tests reuse the same static helpers.
 */
package com.example.sourcekinetics;

import java.util.List;

import com.example.sourcekinetics.blockentity.*;
import com.example.sourcekinetics.client.*;
import com.example.sourcekinetics.registry.ModRegistries;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Example start, outside the mod: does Forge's part with the stand-ins in stubs/, runs jar A, an engine,
 * a dynamo and jar B in a row, and draws the overlays. Arguments: jar A's source, ticks.
 */
public final class Example {

    /**
     * A row along x: jar A touches the engine, the engine touches the dynamo, and the dynamo
     * touches jar B, while jar A and the dynamo are not neighbours.
     */
    static final BlockPos JAR_A = new BlockPos(0, 64, 0), ENGINE = new BlockPos(1, 64, 0), DYNAMO = new BlockPos(2, 64, 0),
            JAR_B = new BlockPos(3, 64, 0);

    public static void main(String[] args) {
        // Maven's -q would quieten the mod's log line too.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        load();
        List<Item> tab = tab(CreativeModeTabs.f_256791_);
        System.out.println("Functional blocks tab: engine item " + tab.contains(ModRegistries.SOURCE_ENGINE_ITEM.get())
                + ", dynamo item " + tab.contains(ModRegistries.SOURCE_DYNAMO_ITEM.get()));
        // Posted only after load, once the mod's listeners are on the Forge bus.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());

        Level client = new Level(null);
        // Defaults to 1000 source in jar A and 2400 ticks; a non-numeric argument throws
        // NumberFormatException.
        Level server = world(client, args.length > 0 ? Integer.parseInt(args[0]) : 1000);
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 2400;
        run(server, client, ticks);
        System.out.printf("After %d ticks: jar A %d, jar B %d, engine speed %.0f RPM%n", ticks, jar(server, JAR_A).getSource(),
                jar(server, JAR_B).getSource(), engine(server).getSpeed());
        for (Level level : List.of(server, client)) {
            System.out.printf("%s: engine source %d, running %b; dynamo source %d, generating %b%n", level == server ? "Server" : "Client",
                    engine(level).getSourceAmount(), engine(level).isRunning(), dynamo(level).getGeneratedSource(), dynamo(level).isGenerating());
        }

        for (BlockPos target : List.of(ENGINE, DYNAMO, JAR_A)) {
            System.out.println("Overlay on " + target + ": " + drawOverlays(client, "player", new BlockHitResult(target)));
        }
    }

    /** Loads the mod as Forge does on the client. */
    static void load() {
        // Forge constructs the mod class when it loads the mod; here it is constructed directly,
        // before any registry or tab lookup.
        new SourceKinetics();
        // Mimics Forge's automatic subscription: a class is registered only if its annotation
        // names this mod, the Forge bus and the client side.
        for (Class<?> overlay : List.of(SourceEngineOverlay.class, SourceDynamoOverlay.class)) {
            Mod.EventBusSubscriber subscriber = overlay.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber.modid().equals(SourceKinetics.MODID) && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE
                    && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(overlay);
            }
        }
        // Comes after the constructor, so whatever the mod put on the mod bus receives it before
        // main reads any registry entry.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }

    /**
     * Posts a fresh event for the key and returns whatever mod-bus listeners added; a key that no
     * listener fills gives an empty list.
     */
    static List<Item> tab(Object key) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        return event.getEntries();
    }

    /** The row on a server level; the engine and dynamo are placed in its client copy too. */
    static Level world(Level client, int jarSource) {
        Level server = new Level(client);
        server.m_151523_(new SourceJarTile(JAR_A, null));
        server.m_151523_(new SourceJarTile(JAR_B, null));
        jar(server, JAR_A).addSource(jarSource);
        for (Level level : List.of(server, client)) {
            level.m_46597_(ENGINE, ModRegistries.SOURCE_ENGINE.get().m_49966_());
            level.m_46597_(DYNAMO, ModRegistries.SOURCE_DYNAMO.get().m_49966_());
        }
        return server;
    }

    /**
     * Server before client within each tick, so whatever the server pushes to the client copy
     * during a tick is in place when the client ticks.
     */
    static void run(Level server, Level client, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.m_46463_();
            client.m_46463_();
        }
    }

    /**
     * Gives null if nothing stands at pos, and throws ClassCastException if a different block
     * entity does.
     */
    static SourceJarTile jar(Level level, BlockPos pos) {
        return (SourceJarTile) level.m_7702_(pos);
    }

    static SourceEngineBlockEntity engine(Level level) {
        return (SourceEngineBlockEntity) level.m_7702_(ENGINE);
    }

    static SourceDynamoBlockEntity dynamo(Level level) {
        return (SourceDynamoBlockEntity) level.m_7702_(DYNAMO);
    }

    /** Draws a frame's overlays, for the client's level, player and crosshair hit. */
    static List<GuiGraphics.Line> drawOverlays(Level level, Object player, Object hit) {
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91077_ = hit;
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        return graphics.lines;
    }
}

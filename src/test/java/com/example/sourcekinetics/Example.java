package com.example.sourcekinetics;

import java.util.List;

import com.example.sourcekinetics.blockentity.SourceDynamoBlockEntity;
import com.example.sourcekinetics.blockentity.SourceEngineBlockEntity;
import com.example.sourcekinetics.client.SourceDynamoOverlay;
import com.example.sourcekinetics.client.SourceEngineOverlay;
import com.example.sourcekinetics.registry.ModRegistries;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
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
 * Example start, not part of the mod: does Forge's part with the stand-ins in stubs/, runs jar A, a
 * Source Engine, a Source Dynamo and jar B in a row, then draws the overlays. Arguments: the source
 * put in jar A (1000) and the ticks to run (2400).
 */
public final class Example {

    static final BlockPos JAR_A = new BlockPos(0, 64, 0), ENGINE = new BlockPos(1, 64, 0), DYNAMO = new BlockPos(2, 64, 0),
            JAR_B = new BlockPos(3, 64, 0);

    private static boolean loaded;

    public static void main(String[] args) {
        // Maven's -q quietens slf4j-simple too, which would hide the mod's own log line.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        load();
        BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256791_);
        FMLJavaModLoadingContext.get().getModEventBus().post(tab);
        System.out.println("Functional blocks tab: " + tab.getEntries().stream().map(item -> ((BlockItem) item).m_40614_().getClass().getSimpleName()).toList());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());

        Level client = new Level(null);
        Level server = world(client, args.length > 0 ? Integer.parseInt(args[0]) : 1000);
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 2400;
        for (int i = 0; i < ticks; i++) {
            server.m_46463_();
            client.m_46463_();
        }
        System.out.printf("After %d ticks: jar A %d, jar B %d, engine speed %.0f RPM%n", ticks, ((SourceJarTile) server.m_7702_(JAR_A)).getSource(),
                ((SourceJarTile) server.m_7702_(JAR_B)).getSource(), ((SourceEngineBlockEntity) server.m_7702_(ENGINE)).getSpeed());
        for (Level level : List.of(server, client)) {
            SourceEngineBlockEntity engine = (SourceEngineBlockEntity) level.m_7702_(ENGINE);
            SourceDynamoBlockEntity dynamo = (SourceDynamoBlockEntity) level.m_7702_(DYNAMO);
            System.out.printf("%s: engine source %d, running %b; dynamo source %d, generating %b%n", level == server ? "Server" : "Client",
                    engine.getSourceAmount(), engine.isRunning(), dynamo.getGeneratedSource(), dynamo.isGenerating());
        }

        Minecraft.m_91087_().f_91073_ = client;
        Minecraft.m_91087_().f_91074_ = new LocalPlayer();
        for (BlockPos target : List.of(ENGINE, DYNAMO, JAR_A)) {
            System.out.println("Overlay on " + target + ": " + drawOverlays(target));
        }
    }

    /** Loads the mod once, as Forge does on the client. */
    static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        new SourceKinetics();
        for (Class<?> overlay : List.of(SourceEngineOverlay.class, SourceDynamoOverlay.class)) {
            Mod.EventBusSubscriber subscriber = overlay.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber.modid().equals(SourceKinetics.MODID) && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE
                    && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(overlay);
            }
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }

    /** The row on a server level; the engine and dynamo are placed in its client copy too. */
    static Level world(Level client, int jarSource) {
        Level server = new Level(client);
        SourceJarTile jarA = new SourceJarTile(JAR_A, null);
        jarA.addSource(jarSource);
        server.m_151523_(jarA);
        server.m_151523_(new SourceJarTile(JAR_B, null));
        for (Level level : List.of(server, client)) {
            level.m_46597_(ENGINE, ModRegistries.SOURCE_ENGINE.get().m_49966_());
            level.m_46597_(DYNAMO, ModRegistries.SOURCE_DYNAMO.get().m_49966_());
        }
        return server;
    }

    /** Aims the crosshair at a block and draws a frame's overlays. */
    static List<GuiGraphics.Line> drawOverlays(BlockPos target) {
        Minecraft.m_91087_().f_91077_ = new BlockHitResult(target);
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        return graphics.lines;
    }
}

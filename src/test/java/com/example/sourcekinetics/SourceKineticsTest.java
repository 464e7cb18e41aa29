package com.example.sourcekinetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.example.sourcekinetics.blockentity.SourceDynamoBlockEntity;
import com.example.sourcekinetics.blockentity.SourceEngineBlockEntity;
import com.example.sourcekinetics.registry.ModRegistries;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Line;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod loaded as the example start loads it; each instance has a new server level and client copy. */
@SuppressWarnings("unchecked")
class SourceKineticsTest {

    private final Level client = new Level(null);
    private final Level server = new Level(client);
    /** The speed of a kinetic neighbour to the north, as a Create shaft would turn. */
    private final float[] rpm = { 0 };

    @BeforeAll
    static void load() {
        Example.load();
    }

    private static List<?> tab(CreativeModeTab key) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        return event.getEntries();
    }

    @Test
    void loadingFillsTheFunctionalBlocksTabAndLogsOnServerStart() {
        assertEquals(List.of(ModRegistries.SOURCE_ENGINE_ITEM.get(), ModRegistries.SOURCE_DYNAMO_ITEM.get()), tab(CreativeModeTabs.f_256791_));
        assertEquals(List.of(), tab(new CreativeModeTab()));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        System.setErr(err);
        assertTrue(log.toString().contains("Source Engine Mod initialized!"), log.toString());
    }

    private <T> T place(Block block) {
        server.m_46597_(Example.ENGINE, block.m_49966_());
        server.m_151523_(new KineticBlockEntity(null, Example.ENGINE.m_121945_(Direction.NORTH), null) {
            @Override
            public float getSpeed() {
                return rpm[0];
            }
        });
        return (T) server.m_7702_(Example.ENGINE);
    }

    private SourceJarTile jar(Direction side, int source) {
        SourceJarTile jar = new SourceJarTile(Example.ENGINE.m_121945_(side), null);
        jar.addSource(source);
        server.m_151523_(jar);
        return jar;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.m_46463_();
            client.m_46463_();
        }
    }

    private static int madeAt(float speed, int ticks) {
        SourceKineticsTest level = new SourceKineticsTest();
        SourceDynamoBlockEntity dynamo = level.place(ModRegistries.SOURCE_DYNAMO.get());
        level.rpm[0] = speed;
        level.tick(ticks);
        return dynamo.getGeneratedSource();
    }

    @Test
    void dynamoTurnsRotationIntoSource() {
        assertEquals(0, madeAt(32, 119));
        assertEquals(20, madeAt(32, 120));
        assertEquals(20, madeAt(-32, 120));
        assertEquals(0, madeAt(16, 239));
        assertEquals(20, madeAt(16, 240));
        assertEquals(0, madeAt(15.9f, 240));
        assertEquals(10000, madeAt(32, 61000));
    }

    @Test
    void stoppingRestartsTheCycleButKeepsTheHalfStep() {
        SourceDynamoBlockEntity dynamo = place(ModRegistries.SOURCE_DYNAMO.get());
        rpm[0] = 16;
        tick(120);
        rpm[0] = 0;
        tick(1);
        rpm[0] = 16;
        tick(119);
        assertEquals(0, dynamo.getGeneratedSource());
        tick(1);
        assertEquals(20, dynamo.getGeneratedSource());
    }

    @Test
    void dynamoFillsAdjacentJarsTenAtATime() {
        SourceDynamoBlockEntity dynamo = place(ModRegistries.SOURCE_DYNAMO.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("GeneratedSource", 25);
        dynamo.m_142466_(tag);
        SourceJarTile below = jar(Direction.DOWN, 0);
        SourceJarTile above = jar(Direction.UP, 9995);
        tick(1);
        assertEquals(10, below.getSource());
        assertEquals(10000, above.getSource());
        tick(2);
        assertEquals(20, below.getSource());
        assertEquals(0, dynamo.getGeneratedSource());
    }

    @Test
    void engineDrawsFromAdjacentJarsFiveAtATime() {
        SourceEngineBlockEntity engine = place(ModRegistries.SOURCE_ENGINE.get());
        SourceJarTile below = jar(Direction.DOWN, 7);
        SourceJarTile above = jar(Direction.UP, 100);
        tick(2);
        assertEquals(0, below.getSource());
        assertEquals(90, above.getSource());
        assertEquals(17, engine.getSourceAmount());
        engine.addSource(9981);
        tick(1);
        assertEquals(10000, engine.getSourceAmount());
        assertEquals(88, above.getSource());
    }

    @Test
    void engineTurnsSourceIntoRotationUntilEmpty() {
        SourceEngineBlockEntity engine = place(ModRegistries.SOURCE_ENGINE.get());
        assertEquals(0, engine.addSource(0));
        assertEquals(0, engine.removeSource(-1));
        assertEquals(40, engine.addSource(40));
        tick(1);
        assertEquals(16, engine.getSpeed());
        tick(19);
        assertEquals(36, engine.getSourceAmount());
        tick(181);
        assertEquals(0, engine.getSpeed());
        assertEquals(10000, engine.addSource(20000));
        assertEquals(10000, engine.removeSource(20000));
    }

    /** Runs a block's entity at 16 RPM beside a jar of 40, saves it, then loads and runs it in a new level. */
    private static <T> T savedAndLoaded(Block block, int ticksBefore, int ticksAfter) {
        SourceKineticsTest first = new SourceKineticsTest();
        SourceKineticsTest second = new SourceKineticsTest();
        BlockEntity saved = first.place(block);
        first.jar(Direction.DOWN, 40);
        first.rpm[0] = second.rpm[0] = 16;
        first.tick(ticksBefore);
        BlockEntity loaded = second.place(block);
        loaded.m_142466_(saved.m_187482_());
        second.tick(ticksAfter);
        return (T) loaded;
    }

    @Test
    void savedEngineAndDynamoGoOnWhereTheyStopped() {
        SourceEngineBlockEntity engine = savedAndLoaded(ModRegistries.SOURCE_ENGINE.get(), 30, 10);
        assertEquals(32, engine.getSourceAmount());
        assertTrue(engine.isRunning());
        SourceDynamoBlockEntity dynamo = savedAndLoaded(ModRegistries.SOURCE_DYNAMO.get(), 130, 110);
        assertEquals(20, dynamo.getGeneratedSource());
        assertTrue(dynamo.isGenerating());
    }

    @Test
    void clientCopyKeepsInStepWithTheServer() {
        Level world = Example.world(client, 1000);
        for (int i = 0; i < 240; i++) {
            world.m_46463_();
            client.m_46463_();
        }
        assertEquals(952, ((SourceEngineBlockEntity) client.m_7702_(Example.ENGINE)).getSourceAmount());
        assertEquals(10, ((SourceDynamoBlockEntity) client.m_7702_(Example.DYNAMO)).getGeneratedSource());
    }

    private List<Line> aimAt(Level level, BlockPos target) {
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().f_91074_ = new LocalPlayer();
        return Example.drawOverlays(target);
    }

    @Test
    void engineOverlayShowsTheClientCopysSource() {
        Example.world(client, 0);
        ((SourceEngineBlockEntity) client.m_7702_(Example.ENGINE)).addSource(1234);
        assertEquals(List.of(new Line("Source Engine", 213, 140, 0xFFFFFF), new Line("1,234 / 10,000", 213, 152, 0xFFFFFF)),
                aimAt(client, Example.ENGINE));
    }

    @Test
    void dynamoOverlayShowsTheClientCopysSource() {
        Example.world(client, 0);
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("GeneratedSource", 1500);
        client.m_7702_(Example.DYNAMO).m_142466_(tag);
        assertEquals(List.of(new Line("Source Dynamo", 213, 140, 0xFFFFFF), new Line("1,500 / 10,000", 213, 152, 0xFFFFFF)),
                aimAt(client, Example.DYNAMO));
    }

    @Test
    void overlaysDrawNothingWithoutAWorldOrAnEngineOrDynamoInSight() {
        assertEquals(List.of(), aimAt(Example.world(client, 0), Example.JAR_A), "another block entity");
        assertEquals(List.of(), aimAt(null, Example.ENGINE), "no level");
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = client;
        mc.f_91074_ = null;
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        mc.f_91074_ = new LocalPlayer();
        mc.f_91077_ = new HitResult() { };
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        assertEquals(List.of(), graphics.lines, "no player, or a hit that is not a block");
    }
}

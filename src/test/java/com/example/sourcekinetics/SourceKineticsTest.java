/*
 * Checks registration, the dynamo, the engine, saving, client sync and the overlays on the
 * example's row, with jar A left empty. JUnit builds a new instance per test, so each test gets
 * fresh server and client levels, while load runs once for the class. The dynamo is driven by a
 * fake shaft whose speed is the rpm field.
 */
package com.example.sourcekinetics;

import static com.example.sourcekinetics.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;

import com.example.sourcekinetics.registry.ModRegistries;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.client.gui.GuiGraphics.Line;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;

import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The mod's jobs, loaded as the example does; each test has the example's row, jar A empty. */
class SourceKineticsTest {

    private final Level client = new Level(null);
    private final Level world = Example.world(client, 0);
    /** The speed of a shaft under the dynamo. */
    private float rpm;

    @BeforeAll
    static void load() {
        Example.load();
    }

    @Test
    void loadingFillsTheFunctionalBlocksTabAndLogsOnServerStart() {
        assertEquals(List.of(ModRegistries.SOURCE_ENGINE_ITEM.get(), ModRegistries.SOURCE_DYNAMO_ITEM.get()), tab(CreativeModeTabs.f_256791_));
        assertEquals(List.of(), tab("redstone_blocks"));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // slf4j-simple writes to System.err by default, so swapping the stream captures the log
        // line; the old stream is put back before the assertion.
        System.setErr(new PrintStream(log, true));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        System.setErr(err);
        assertTrue(log.toString().contains("Source Engine Mod initialized!"), log.toString());
    }

    /** Turns the dynamo from below, before the engine; jar B is full, so the dynamo keeps its source. */
    private void turnDynamo() {
        // Filling jar B to its 10000 cap leaves it no room, so whatever the dynamo makes stays in
        // the dynamo.
        jar(world, JAR_B).addSource(10000);
        // Put in with m_151523_ at y 63, just under the dynamo, so it has no ticker and only its
        // speed counts.
        world.m_151523_(new KineticBlockEntity(null, DYNAMO.m_121945_(Direction.DOWN), null) {
            @Override
            public float getSpeed() {
                return rpm;
            }
        });
    }

    @ParameterizedTest
    @CsvSource({ "-32, 120, 20", "16, 239, 0", "16, 240, 20", "15.9, 240, 0", "32, 61000, 10000" })
    void dynamoTurnsRotationIntoSource(float speed, int ticks, int made) {
        turnDynamo();
        rpm = speed;
        run(world, client, ticks);
        assertEquals(made, dynamo(world).getGeneratedSource());
    }

    @Test
    void stoppingRestartsTheCycleButKeepsTheHalfStep() {
        turnDynamo();
        rpm = 16;
        run(world, client, 120);
        rpm = 0;
        run(world, client, 1);
        rpm = 16;
        run(world, client, 119);
        assertEquals(0, dynamo(world).getGeneratedSource());
        run(world, client, 1);
        assertEquals(20, dynamo(world).getGeneratedSource());
    }

    private static CompoundTag generated(int source) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("GeneratedSource", source);
        return tag;
    }

    @Test
    void dynamoFillsAdjacentJarsTenAtATime() {
        dynamo(world).m_142466_(generated(25));
        jar(world, JAR_B).addSource(9985);
        run(world, client, 1);
        assertEquals(9995, jar(world, JAR_B).getSource());
        run(world, client, 2);
        assertEquals(10000, jar(world, JAR_B).getSource());
        assertEquals(10, dynamo(world).getGeneratedSource());
    }

    @Test
    void engineDrawsFromAdjacentJarsFiveAtATime() {
        jar(world, JAR_A).addSource(7);
        run(world, client, 1);
        assertEquals(5, engine(world).getSourceAmount());
        run(world, client, 1);
        assertEquals(0, jar(world, JAR_A).getSource());
        engine(world).addSource(9990);
        jar(world, JAR_A).addSource(100);
        run(world, client, 1);
        assertEquals(10000, engine(world).getSourceAmount());
        assertEquals(97, jar(world, JAR_A).getSource());
    }

    @Test
    void engineTurnsSourceIntoRotationUntilEmpty() {
        assertEquals(0, engine(world).addSource(0));
        assertEquals(0, engine(world).removeSource(-1));
        assertEquals(40, engine(world).addSource(40));
        run(world, client, 1);
        assertEquals(16, engine(world).getSpeed());
        run(world, client, 19);
        assertEquals(36, engine(world).getSourceAmount());
        run(world, client, 181);
        assertEquals(0, engine(world).getSpeed());
        assertEquals(10000, engine(world).addSource(20000));
        assertEquals(10000, engine(world).removeSource(20000));
    }

    @Test
    void savedEngineAndDynamoGoOnWhereTheyStopped() {
        // The loaded level has no jars and its own client copy. The ticks total 130 + 110 = 240,
        // what the 16 RPM row needs for its first 20.
        jar(world, JAR_A).addSource(1000);
        run(world, client, 130);
        Level loaded = new Level(new Level(null));
        for (BlockPos pos : List.of(ENGINE, DYNAMO)) {
            loaded.m_46597_(pos, world.m_7702_(pos).m_58900_());
            loaded.m_7702_(pos).m_142466_(world.m_7702_(pos).m_187482_());
        }
        run(loaded, client, 110);
        assertEquals(602, engine(loaded).getSourceAmount());
        assertEquals(20, dynamo(loaded).getGeneratedSource());
    }

    @Test
    void clientCopyKeepsInStepWithTheServer() {
        jar(world, JAR_A).addSource(1000);
        // The dynamo has no client ticker, so its 10 on the client copy can only come through
        // server updates.
        run(world, client, 240);
        assertEquals(952, engine(client).getSourceAmount());
        assertEquals(10, dynamo(client).getGeneratedSource());
    }

    private void assertOverlay(String title, String amount, BlockPos target) {
        // 213 is 427 / 2 in integer division, the middle of the scaled window.
        assertEquals(List.of(new Line(title, 213, 140, 0xFFFFFF), new Line(amount, 213, 152, 0xFFFFFF)),
                drawOverlays(client, "player", new BlockHitResult(target)));
    }

    @Test
    void engineOverlayShowsTheClientCopysSource() {
        engine(client).addSource(1234);
        assertOverlay("Source Engine", "1,234 / 10,000", ENGINE);
    }

    @Test
    void dynamoOverlayShowsTheClientCopysSource() {
        dynamo(client).m_142466_(generated(1500));
        assertOverlay("Source Dynamo", "1,500 / 10,000", DYNAMO);
    }

    @Test
    void overlaysDrawNothingWithoutAWorldOrAnEngineOrDynamoInSight() {
        BlockHitResult engineHit = new BlockHitResult(ENGINE);
        assertEquals(List.of(), drawOverlays(world, "player", new BlockHitResult(JAR_A)));
        assertEquals(List.of(), drawOverlays(null, "player", engineHit));
        assertEquals(List.of(), drawOverlays(client, null, engineHit));
        assertEquals(List.of(), drawOverlays(client, "player", "a hit on an entity"));
    }
}

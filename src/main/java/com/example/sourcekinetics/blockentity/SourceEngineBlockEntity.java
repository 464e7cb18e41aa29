/*
 * Burns stored source to act as a kinetic generator that outputs 16 RPM whenever any source is
 * stored. Each server tick it pulls source from adjacent jars and burns 4 every 20 ticks. When the
 * running flag flips, it calls updateGeneratedRotation, which reads getGeneratedSpeed. A full
 * store of 10000 lasts 2500 intervals, or 50000 ticks. The overridden m_6596_ also sends a block
 * update, so every change made through it reaches clients.
 */
package com.example.sourcekinetics.blockentity;

import com.example.sourcekinetics.registry.ModRegistries;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SourceEngineBlockEntity extends GeneratingKineticBlockEntity {

    private static final int MAX_CAPACITY = 10000;
    private static final int MAX_PULL_PER_TICK = 5;
    private static final float GENERATED_RPM = 16.0f;
    private static final int CONSUMPTION_INTERVAL = 20;

    private int sourceAmount = 0;
    private int consumptionCooldown = 0;
    private boolean isRunning = false;

    public SourceEngineBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistries.SOURCE_ENGINE_BE.get(), pos, state);
    }

    @Override
    public void initialize() {
        // Reapplies the generated speed after load on the server side, so a saved isRunning of
        // true resumes at 16 RPM without waiting for a state change.
        super.initialize();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            updateGeneratedRotation();
        }
    }

    @Override
    public void tick() {
        // The base kinetic tick runs on both sides, before the early return that limits the source
        // logic to one side.
        super.tick();

        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }

        if (sourceAmount < MAX_CAPACITY) {
            tryPullSourceFromNeighbors();
        }

        // Check if running state changed
        boolean wasRunning = isRunning;

        if (sourceAmount > 0) {
            isRunning = true;
            consumptionCooldown++;
            if (consumptionCooldown >= CONSUMPTION_INTERVAL) {
                consumptionCooldown = 0;
                // The floor at 0 covers a remainder below 4; for example, 3 becomes 0, and the
                // next tick sets isRunning to false.
                sourceAmount = Math.max(0, sourceAmount - 4);
                m_6596_();
            }
        } else {
            isRunning = false;
            consumptionCooldown = 0;
        }

        // Update rotation when state changes
        if (wasRunning != isRunning) {
            // The speed is pushed only when the running state flips, not on every tick, so network
            // speed changes at most when the store empties or refills from 0.
            updateGeneratedRotation();
            m_6596_();
        }
    }

    private void tryPullSourceFromNeighbors() {
        if (f_58857_ == null || sourceAmount >= MAX_CAPACITY) {
            return;
        }

        for (Direction dir : Direction.values()) {
            if (sourceAmount >= MAX_CAPACITY) {
                break;
            }

            BlockPos neighborPos = f_58858_.m_121945_(dir);
            BlockEntity neighbor = f_58857_.m_7702_(neighborPos);

            if (neighbor instanceof SourceJarTile sourceJar) {
                int jarSource = sourceJar.getSource();

                if (jarSource > 0) {
                    int spaceAvailable = MAX_CAPACITY - sourceAmount;
                    // Each adjacent jar gives at most 5 per tick. For example, a jar holding 3
                    // with 9998 stored gives min(5, 3, 2) = 2. That is far above the burn rate of
                    // 4 per 20 ticks.
                    int amountToPull = Math.min(MAX_PULL_PER_TICK, Math.min(jarSource, spaceAvailable));

                    if (amountToPull > 0) {
                        sourceJar.removeSource(amountToPull);
                        sourceAmount += amountToPull;
                        sourceAmount = Math.min(sourceAmount, MAX_CAPACITY);
                        m_6596_();
                    }
                }
            }
        }
    }

    @Override
    public float getGeneratedSpeed() {
        return isRunning ? GENERATED_RPM : 0f;
    }

    /**
     * Returns how much was accepted, from 0 up to the free space. For example, with 9990 stored,
     * an add of 50 accepts 10. Zero or negative amounts change nothing.
     */
    public int addSource(int amount) {
        if (amount <= 0) {
            return 0;
        }

        int accepted = Math.min(amount, MAX_CAPACITY - sourceAmount);
        if (accepted > 0) {
            sourceAmount += accepted;
            m_6596_();
        }

        return accepted;
    }

    /**
     * Returns the amount actually taken, capped at the stock; zero or negative requests change
     * nothing.
     */
    public int removeSource(int amount) {
        if (amount <= 0) {
            return 0;
        }

        int removed = Math.min(amount, sourceAmount);
        if (removed > 0) {
            sourceAmount -= removed;
            m_6596_();
        }

        return removed;
    }

    @Override
    protected void write(CompoundTag compound, boolean clientPacket) {
        // The same three fields are written for saves and for client packets, so the client reads
        // the stored amount through read.
        super.write(compound, clientPacket);
        compound.m_128405_("SourceAmount", sourceAmount);
        compound.m_128405_("ConsumptionCooldown", consumptionCooldown);
        compound.m_128379_("IsRunning", isRunning);
    }

    @Override
    protected void read(CompoundTag compound, boolean clientPacket) {
        super.read(compound, clientPacket);
        sourceAmount = compound.m_128451_("SourceAmount");
        consumptionCooldown = compound.m_128451_("ConsumptionCooldown");
        isRunning = compound.m_128471_("IsRunning");
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        // On the server, every dirty mark also sends a block update, so each pull or burn step
        // reaches clients.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public int getSourceAmount() {
        return sourceAmount;
    }

    public int getMaxCapacity() {
        return MAX_CAPACITY;
    }
}

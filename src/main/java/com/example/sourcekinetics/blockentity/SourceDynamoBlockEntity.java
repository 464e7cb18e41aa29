/*
 * Turns rotation from an adjacent kinetic block into stored source and hands that source to
 * adjacent source jars. Each server tick, tick reads a speed through getCreateSpeed, advances a
 * generation counter, and then calls pushSourceToNeighbors whenever any source is stored. Every
 * change marks the entity dirty and calls syncToClient. The same four fields are written to the
 * save tag and to the update tag, and both paths read them back through m_142466_, so client
 * copies such as the one the overlay reads stay current.
 */
package com.example.sourcekinetics.blockentity;

import com.example.sourcekinetics.registry.ModRegistries;
import com.hollingsworth.arsnouveau.common.block.tile.SourceJarTile;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SourceDynamoBlockEntity extends BlockEntity {

    private static final int MAX_CAPACITY = 10000;
    private static final float MIN_GENERATING_RPM = 16.0f;
    private static final int GENERATION_INTERVAL = 120;
    private static final int MAX_SOURCE_PER_CYCLE = 20;
    private static final int MAX_TRANSFER_PER_TICK = 10;

    private int generatedSource = 0;
    private int generationCooldown = 0;
    private boolean halfSource = false;
    private boolean isGenerating = false;

    public SourceDynamoBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistries.SOURCE_DYNAMO_BE.get(), pos, state);
    }

    public void tick() {
        // All generation and transfer work stops here when f_58857_ is null or f_58857_.f_46443_
        // is set, so only one side changes the stored amount.
        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }

        float speed = getCreateSpeed();
        float absSpeed = Math.abs(speed);

        // Generation needs at least 16 RPM in either direction and space left in the store. Once
        // the store holds 10000, this branch stops running, and the counter is reset until jars
        // drain it.
        if (absSpeed >= MIN_GENERATING_RPM && generatedSource < MAX_CAPACITY) {
            isGenerating = true;

            generationCooldown++;
            if (generationCooldown >= GENERATION_INTERVAL) {
                generationCooldown = 0;

                // Below 32 RPM, source is only produced every other cycle
                if (absSpeed >= 32) {
                    generatedSource = Math.min(MAX_CAPACITY, generatedSource + MAX_SOURCE_PER_CYCLE);
                } else {
                    // Between 16 and 32 RPM, halfSource alternates so that only every second
                    // 120-tick cycle adds source. At 20 RPM the first cycle (tick 120) only sets
                    // the flag, and the second (tick 240) adds 20. That gives 20 per 240 ticks
                    // instead of 20 per 120.
                    if (halfSource) {
                        generatedSource = Math.min(MAX_CAPACITY, generatedSource + MAX_SOURCE_PER_CYCLE);
                        halfSource = false;
                    } else {
                        halfSource = true;
                    }
                }

                m_6596_();
                syncToClient();
            }
        } else {
            // A stall resets the counter, so the next cycle needs a full 120 ticks again.
            // halfSource is not reset, so a pending half cycle carries over.
            isGenerating = false;
            generationCooldown = 0;
        }

        if (generatedSource > 0) {
            pushSourceToNeighbors();
        }
    }

    private float getCreateSpeed() {
        if (f_58857_ == null) {
            return 0;
        }

        // Neighbours are checked in Direction.values() order, and the first kinetic neighbour with
        // a nonzero speed decides the result. Its sign is kept, but tick uses only the absolute
        // value.
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = f_58858_.m_121945_(dir);
            BlockEntity neighborBe = f_58857_.m_7702_(neighborPos);

            if (neighborBe instanceof KineticBlockEntity kineticBE) {
                float speed = kineticBE.getSpeed();
                if (Math.abs(speed) > 0) {
                    return speed;
                }
            }
        }

        return 0;
    }

    private void pushSourceToNeighbors() {
        if (f_58857_ == null || generatedSource <= 0) {
            return;
        }

        for (Direction dir : Direction.values()) {
            if (generatedSource <= 0) {
                break;
            }

            BlockPos neighborPos = f_58858_.m_121945_(dir);
            BlockEntity neighborBe = f_58857_.m_7702_(neighborPos);

            if (neighborBe instanceof SourceJarTile sourceJar) {
                int jarSpace = sourceJar.getMaxSource() - sourceJar.getSource();

                if (jarSpace > 0) {
                    // Each adjacent jar takes at most 10 per tick, limited by the stock and by the
                    // jar's free space. For example, with 15 stored and a jar that has 4 free, 4
                    // moves over. Several jars can each take up to 10 in the same tick.
                    int amountToTransfer = Math.min(MAX_TRANSFER_PER_TICK, Math.min(generatedSource, jarSpace));
                    if (amountToTransfer > 0) {
                        sourceJar.addSource(amountToTransfer);
                        generatedSource -= amountToTransfer;
                        m_6596_();
                        syncToClient();
                    }
                }
            }
        }
    }

    private void syncToClient() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            // Sends a block update with the same state given as both old and new, using flag 3, so
            // clients receive the new data packet.
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // These keys must match the ones read in m_142466_ and written in m_5995_. A renamed key
        // loads as 0 or false.
        tag.m_128405_("GeneratedSource", generatedSource);
        tag.m_128405_("GenerationCooldown", generationCooldown);
        tag.m_128379_("HalfSource", halfSource);
        tag.m_128379_("IsGenerating", isGenerating);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        generatedSource = tag.m_128451_("GeneratedSource");
        generationCooldown = tag.m_128451_("GenerationCooldown");
        halfSource = tag.m_128471_("HalfSource");
        isGenerating = tag.m_128471_("IsGenerating");
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag repeats the saved fields, so the client copy can show the stored amount.
        CompoundTag tag = super.m_5995_();
        tag.m_128405_("GeneratedSource", generatedSource);
        tag.m_128405_("GenerationCooldown", generationCooldown);
        tag.m_128379_("HalfSource", halfSource);
        tag.m_128379_("IsGenerating", isGenerating);
        return tag;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        super.onDataPacket(connection, packet);
        // The received tag goes through the same loader as saved data, so client and server fields
        // share one parsing path.
        CompoundTag tag = packet.m_131708_();
        if (tag != null) {
            m_142466_(tag);
        }
    }

    public boolean isGenerating() {
        return isGenerating;
    }

    public int getGeneratedSource() {
        return generatedSource;
    }

    public int getMaxCapacity() {
        return MAX_CAPACITY;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}

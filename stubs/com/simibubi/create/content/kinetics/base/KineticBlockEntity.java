package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Create's KineticBlockEntity: a speed, saved and synced by write and read. */
public class KineticBlockEntity extends BlockEntity {

    protected float speed;
    private boolean initialized;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public float getSpeed() {
        return speed;
    }

    public void initialize() {
    }

    /**
     * Only runs initialize once, where Create's tick does more.
     */
    public void tick() {
        if (!initialized) {
            initialized = true;
            initialize();
        }
    }

    /**
     * Writes nothing, not even the speed, whereas Create's version saves the speed and network
     * data.
     */
    protected void write(CompoundTag compound, boolean clientPacket) {
    }

    protected void read(CompoundTag compound, boolean clientPacket) {
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        write(tag, false);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        read(tag, false);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        write(tag, true);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}

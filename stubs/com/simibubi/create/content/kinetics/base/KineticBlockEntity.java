package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Create's KineticBlockEntity: keeps a speed, with no kinetic network. Saving and
 * syncing go through write and read.
 */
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

    /** The first tick initializes, as after a load. */
    public void tick() {
        if (!initialized) {
            initialized = true;
            initialize();
        }
    }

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

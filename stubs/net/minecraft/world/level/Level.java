package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level; a server level's block updates go straight to its client copy. */
public class Level {

    public final boolean f_46443_;
    private final Level clientCopy;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Runnable> tickers = new ArrayList<>();

    public Level(Level clientCopy) {
        f_46443_ = clientCopy == null;
        this.clientCopy = clientCopy;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Keeps an EntityBlock's block entity and ticker. */
    public void m_46597_(BlockPos pos, BlockState state) {
        // Stores no block state, unlike Minecraft, which keeps it in the chunk.
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            m_151523_(blockEntity);
            BlockEntityTicker ticker = block.m_142354_(this, state, null);
            if (ticker != null) {
                tickers.add(() -> ticker.m_155252_(this, pos, state, blockEntity));
            }
        }
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.f_58857_ = this;
        blockEntities.put(blockEntity.f_58858_, blockEntity);
    }

    public void m_46463_() {
        tickers.forEach(Runnable::run);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity target = f_46443_ ? null : clientCopy.m_7702_(pos);
        // Hands the packet straight to the client copy's entity, where Minecraft sends it to
        // players over the network.
        if (target != null && m_7702_(pos).m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            target.onDataPacket(null, packet);
        }
    }
}

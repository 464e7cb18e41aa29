package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Minecraft's Level: its block entities and their tickers. A server level is made
 * with its client copy, to which block updates go in place of the network.
 */
public class Level {

    public final boolean f_46443_;
    private final Level clientCopy;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Runnable> tickers = new ArrayList<>();

    public Level(Level clientCopy) {
        this.f_46443_ = clientCopy == null;
        this.clientCopy = clientCopy;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_46597_(BlockPos pos, BlockState state) {
        if (state.m_60734_() instanceof EntityBlock block) {
            m_151523_(block.m_142194_(pos, state));
        }
    }

    /** Keeps a block entity, with its block's ticker, as the game's chunks do. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
        BlockState state = blockEntity.m_58900_();
        BlockEntityTicker ticker = state != null && state.m_60734_() instanceof EntityBlock block
                ? block.m_142354_(this, state, blockEntity.m_58903_()) : null;
        if (ticker != null) {
            tickers.add(() -> ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity));
        }
    }

    /** One tick of every block entity that has a ticker. */
    public void m_46463_() {
        tickers.forEach(Runnable::run);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity target = f_46443_ ? null : clientCopy.m_7702_(pos);
        if (target != null && m_7702_(pos).m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            target.onDataPacket(null, packet);
        }
    }
}

package com.example.sourcekinetics.block;

import com.example.sourcekinetics.blockentity.SourceEngineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Source Engine block, which puts a SourceEngineBlockEntity into the world and ticks it.
 */
public class SourceEngineBlock extends Block implements EntityBlock {

    public SourceEngineBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // One block entity per placed engine, which the level keeps under its position.
        return new SourceEngineBlockEntity(pos, state);
    }

    /**
     * type is never checked, so the ticker's cast holds only because m_142194_ always makes a
     * SourceEngineBlockEntity for this block.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticks on both sides, because Create's kinetic tick runs on the client too.
        return (tickLevel, pos, tickState, blockEntity) -> ((SourceEngineBlockEntity) blockEntity).tick();
    }
}

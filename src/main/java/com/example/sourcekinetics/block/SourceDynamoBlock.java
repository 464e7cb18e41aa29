package com.example.sourcekinetics.block;

import com.example.sourcekinetics.blockentity.SourceDynamoBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Source Dynamo block, which puts a SourceDynamoBlockEntity into the world and ticks it.
 */
public class SourceDynamoBlock extends Block implements EntityBlock {

    public SourceDynamoBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed dynamo gets its own block entity, which the ticker below casts to.
        return new SourceDynamoBlockEntity(pos, state);
    }

    /**
     * type is never checked, so the ticker's cast holds only because m_142194_ always makes a
     * SourceDynamoBlockEntity for this block.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The dynamo works on the server only; the client copy follows through sync packets.
        return level.f_46443_ ? null : (tickLevel, pos, tickState, blockEntity) -> ((SourceDynamoBlockEntity) blockEntity).tick();
    }
}

package com.hollingsworth.arsnouveau.common.block.tile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Ars Nouveau's source jar. */
public class SourceJarTile extends BlockEntity {

    private int source;

    public SourceJarTile(BlockPos pos, BlockState state) {
        // Passes no block entity type, where Ars Nouveau's jar passes its registered one.
        super(null, pos, state);
    }

    public int getSource() {
        return source;
    }

    public int getMaxSource() {
        return 10000;
    }

    public void addSource(int amount) {
        source = Math.min(getMaxSource(), source + amount);
    }

    public void removeSource(int amount) {
        source = Math.max(0, source - amount);
    }
}

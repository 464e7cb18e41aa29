package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** Stand-in for Minecraft's BlockItem. */
public class BlockItem extends Item {

    /**
     * Ignores the block, unlike Minecraft.
     */
    public BlockItem(Block block, Properties properties) {
        super(properties);
    }
}

package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** Stand-in for Minecraft's BlockState, without properties. */
public record BlockState(Block m_60734_) {
}

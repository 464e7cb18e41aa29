package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in for Minecraft's BlockHitResult. */
public record BlockHitResult(BlockPos m_82425_) {
}

package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in for Minecraft's BlockHitResult: the crosshair is on a block. */
public record BlockHitResult(BlockPos m_82425_) implements HitResult {
}

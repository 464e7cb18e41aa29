package net.minecraft.world.phys;

/** Stand-in for Minecraft's HitResult, what the crosshair is on. */
public interface HitResult {
}

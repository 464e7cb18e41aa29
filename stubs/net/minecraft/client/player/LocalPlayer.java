package net.minecraft.client.player;

/** Stand-in for Minecraft's client-side player. */
public class LocalPlayer {
}

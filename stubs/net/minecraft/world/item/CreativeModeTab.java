package net.minecraft.world.item;

/** Stand-in for Minecraft's creative tab, here also its key. */
public class CreativeModeTab {
}

package net.minecraft.client.gui;

/** Stand-in for Minecraft's font; nothing is rendered here. */
public class Font {
}

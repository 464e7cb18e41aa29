package net.minecraft.network;

/** Stand-in for Minecraft's network connection; no network is run here. */
public class Connection {
}

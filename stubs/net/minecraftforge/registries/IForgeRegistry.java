package net.minecraftforge.registries;

/** Stand-in for Forge's IForgeRegistry. */
public class IForgeRegistry<V> {
}

package net.minecraftforge.registries;

/** Stand-in for a Forge registry, which names where a DeferredRegister's entries go. */
public class IForgeRegistry<V> {
}

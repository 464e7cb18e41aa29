package net.minecraftforge.registries;

/** Stand-in for Forge's RegisterEvent, posted once for all registries. */
public class RegisterEvent {
}

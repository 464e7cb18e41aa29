package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

/** Stand-in for Forge's RegistryObject. */
public final class RegistryObject<T> implements Supplier<T> {

    /**
     * Holds no registry name, unlike Forge.
     */
    T value;

    @Override
    public T get() {
        return Objects.requireNonNull(value, "Registry object not present yet");
    }
}

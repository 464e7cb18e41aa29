package net.minecraft.nbt;

import java.util.*;

/** Stand-in for Minecraft's CompoundTag. */
public class CompoundTag {

    private final Map<String, Object> values = new HashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    /**
     * A key holding another type throws here; Minecraft returns 0.
     */
    public int m_128451_(String key) {
        return (Integer) values.getOrDefault(key, 0);
    }

    public boolean m_128471_(String key) {
        return (Boolean) values.getOrDefault(key, false);
    }
}

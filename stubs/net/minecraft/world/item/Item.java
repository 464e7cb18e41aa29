package net.minecraft.world.item;

/** Stand-in for Minecraft's Item. */
public class Item {

    public Item(Properties properties) {
    }

    /** Unread here. */
    public static class Properties {
    }
}

package net.minecraft.world.item;

/** Stand-in for Minecraft's Item. */
public class Item {

    public Item(Properties properties) {
    }

    /** An item's properties; none are read here. */
    public static class Properties {
    }
}

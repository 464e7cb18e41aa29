package net.minecraft.world.item;

/** Stand-in for Minecraft's CreativeModeTabs. */
public class CreativeModeTabs {

    public static final Object f_256791_ = "functional_blocks";
}

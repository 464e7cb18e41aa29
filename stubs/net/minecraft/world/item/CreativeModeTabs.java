package net.minecraft.world.item;

/** Stand-in for Minecraft's CreativeModeTabs: the functional blocks tab. */
public class CreativeModeTabs {

    public static final CreativeModeTab f_256791_ = new CreativeModeTab();
}

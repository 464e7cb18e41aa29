package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's client. */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public Level f_91073_;
    public Object f_91074_;
    public Object f_91077_;
    public Object f_91062_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        // A fixed window, not the game's real one.
        return new Window(427, 240);
    }
}

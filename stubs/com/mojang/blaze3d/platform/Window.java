package com.mojang.blaze3d.platform;

/** Stand-in for the game window: 854 by 480 at gui scale 2. */
public class Window {

    public int m_85445_() {
        return 427;
    }

    public int m_85446_() {
        return 240;
    }
}

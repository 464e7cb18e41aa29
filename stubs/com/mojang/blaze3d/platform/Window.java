package com.mojang.blaze3d.platform;

/** Stand-in for the game window: 854 by 480 at gui scale 2. */
public record Window(int m_85445_, int m_85446_) {
}

package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's GuiGraphics and renderer: keeps the lines drawn. */
public class GuiGraphics {

    public final List<Line> lines = new ArrayList<>();

    public void m_280653_(Object font, Component text, int x, int y, int colour) {
        lines.add(new Line(text.text(), x, y, colour));
    }

    /** Text centred on x. */
    public record Line(String text, int x, int y, int colour) {
    }
}

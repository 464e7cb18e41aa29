package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's GuiGraphics, in place of the renderer: keeps each line drawn. */
public class GuiGraphics {

    /** A line of text, centred on x. */
    public record Line(String text, int x, int y, int colour) {
    }

    public final List<Line> lines = new ArrayList<>();

    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        lines.add(new Line(text.text(), x, y, colour));
    }
}

package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for Forge's overlay drawing events. */
public class RenderGuiOverlayEvent {

    /** Posted after an overlay is drawn. */
    public record Post(GuiGraphics getGuiGraphics) {
    }
}

package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's events posted around drawing the on-screen overlays. */
public abstract class RenderGuiOverlayEvent extends Event {

    /** Posted after an overlay is drawn. */
    public static class Post extends RenderGuiOverlayEvent {

        private final GuiGraphics guiGraphics;

        public Post(GuiGraphics guiGraphics) {
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }
    }
}

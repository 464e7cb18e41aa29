package net.minecraft.network.chat;

/** Stand-in for Minecraft's Component: plain text. */
public record Component(String text) {

    public static Component m_237113_(String text) {
        return new Component(text);
    }
}

package net.minecraftforge.event;

import java.util.*;

import net.minecraft.world.item.Item;

/** Stand-in for Forge's event that fills a creative tab. */
public record BuildCreativeModeTabContentsEvent(Object getTabKey, List<Item> getEntries) {

    public BuildCreativeModeTabContentsEvent(Object tabKey) {
        this(tabKey, new ArrayList<>());
    }

    public void m_246326_(Item item) {
        getEntries.add(item);
    }
}

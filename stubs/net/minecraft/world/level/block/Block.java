package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Block. */
public class Block {

    private final BlockState defaultState = new BlockState(this);

    /**
     * Ignores the properties, which Minecraft's Block reads.
     */
    public Block(Properties properties) {
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    /** BlockBehaviour.Properties, unread here. */
    public static class Properties {

        public static Properties m_284310_() {
            return new Properties();
        }
    }
}

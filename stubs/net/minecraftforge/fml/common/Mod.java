package net.minecraftforge.fml.common;

import java.lang.annotation.*;

import net.minecraftforge.api.distmarker.Dist;

/** Stand-in for Forge's Mod. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String value();

    /** Marks a class of static listeners. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {

        String modid();

        /**
         * Required here, while Forge defaults it to FORGE.
         */
        Bus bus();

        Dist[] value();

        enum Bus {
            FORGE, MOD
        }
    }
}

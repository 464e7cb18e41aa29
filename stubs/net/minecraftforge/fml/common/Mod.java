package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.api.distmarker.Dist;

/** Stand-in for Forge's Mod: marks the class that Forge constructs. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String value();

    /** Marks a class whose static listeners the loader registers. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {

        String modid();

        Bus bus() default Bus.FORGE;

        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        /** The bus to register on. */
        enum Bus {
            FORGE, MOD
        }
    }
}

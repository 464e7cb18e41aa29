/*
 * Queues the engine and dynamo blocks, a block item for each and a block entity type for each in
 * three deferred registers. The suppliers run only when Forge fires its registry events on the mod
 * bus that register hooks them to. The item and block entity type suppliers read their block
 * through get, so they rely on the block entries being filled first.
 */
package com.example.sourcekinetics.registry;

import java.util.Set;

import com.example.sourcekinetics.SourceKinetics;
import com.example.sourcekinetics.block.SourceDynamoBlock;
import com.example.sourcekinetics.block.SourceEngineBlock;
import com.example.sourcekinetics.blockentity.SourceDynamoBlockEntity;
import com.example.sourcekinetics.blockentity.SourceEngineBlockEntity;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's blocks, their items and their block entity types, which Forge creates on the mod bus.
 */
public class ModRegistries {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, SourceKinetics.MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, SourceKinetics.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, SourceKinetics.MODID);

    /**
     * Each register reuses the paths source_engine and source_dynamo, which is allowed because ids
     * only have to be unique within one registry.
     */
    public static final RegistryObject<Block> SOURCE_ENGINE = BLOCKS.register("source_engine",
            () -> new SourceEngineBlock(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> SOURCE_DYNAMO = BLOCKS.register("source_dynamo",
            () -> new SourceDynamoBlock(Block.Properties.m_284310_()));

    public static final RegistryObject<Item> SOURCE_ENGINE_ITEM = ITEMS.register("source_engine",
            () -> new BlockItem(SOURCE_ENGINE.get(), new Item.Properties()));
    public static final RegistryObject<Item> SOURCE_DYNAMO_ITEM = ITEMS.register("source_dynamo",
            () -> new BlockItem(SOURCE_DYNAMO.get(), new Item.Properties()));

    /**
     * The block is looked up inside the supplier, so at registry time rather than at class load.
     * Set.of makes the engine block the only one this type is valid for.
     */
    public static final RegistryObject<BlockEntityType<SourceEngineBlockEntity>> SOURCE_ENGINE_BE = BLOCK_ENTITIES.register("source_engine",
            () -> new BlockEntityType<>(SourceEngineBlockEntity::new, Set.of(SOURCE_ENGINE.get()), null));
    public static final RegistryObject<BlockEntityType<SourceDynamoBlockEntity>> SOURCE_DYNAMO_BE = BLOCK_ENTITIES.register("source_dynamo",
            () -> new BlockEntityType<>(SourceDynamoBlockEntity::new, Set.of(SOURCE_DYNAMO.get()), null));

    /**
     * Must be called once with the mod bus while the mod is being constructed; until then no entry
     * here reaches the game's registries.
     */
    public static void register(IEventBus modEventBus) {
        // Blocks first, since the items and block entity types are built from them.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
    }
}

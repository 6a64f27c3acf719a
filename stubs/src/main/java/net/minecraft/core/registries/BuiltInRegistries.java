// Stands in for the game's BuiltInRegistries: blocks by the id they were made with.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = block -> block.id;
}

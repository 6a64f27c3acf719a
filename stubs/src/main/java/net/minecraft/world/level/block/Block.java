// Stands in for the game's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final ResourceLocation id;
    public final Set<TagKey> tags;
    private final BlockState state = new BlockState(this);

    public Block(String path, TagKey... tags) {
        this.id = ResourceLocation.withDefaultNamespace(path);
        this.tags = Set.of(tags);
    }

    public BlockState defaultBlockState() {
        return state;
    }

    public static int getId(BlockState state) {
        // Hash code here, not the game's state registry id.
        return state.hashCode();
    }

    public static void dropResources(BlockState state, ServerLevel level, BlockPos pos, Object blockEntity, Player entity, ItemStack tool) {
        // Records the block instead of spawning item drops as the game does.
        level.drops.add(Map.entry(pos, state.getBlock()));
    }

    @Override
    public String toString() {
        return id.toString();
    }
}

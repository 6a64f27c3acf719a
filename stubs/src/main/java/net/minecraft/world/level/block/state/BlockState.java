// Stands in for the game's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /**
     * Reads the block's own tags, not registry tag bindings.
     */
    public boolean is(TagKey tag) {
        return block.tags.contains(tag);
    }

    @Override
    public String toString() {
        return block.toString();
    }
}

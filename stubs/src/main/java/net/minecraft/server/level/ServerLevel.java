// Stands in for the game's ServerLevel: the blocks by position, air where none is set.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel implements LevelAccessor {
    private static final BlockState AIR = new Block("air").defaultBlockState();

    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final List<Map.Entry<BlockPos, Block>> drops = new ArrayList<>();
    private final Set<List<Integer>> unloadedChunks = new HashSet<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return blocks.remove(pos) != null;
    }

    public boolean isLoaded(BlockPos pos) {
        return !unloadedChunks.contains(List.of(pos.x() >> 4, pos.z() >> 4));
    }

    public void unloadChunk(int chunkX, int chunkZ) {
        unloadedChunks.add(List.of(chunkX, chunkZ));
    }

    /**
     * Does nothing here, whereas the game plays the event's effect, such as block-break particles
     * and sound.
     */
    public void levelEvent(int type, BlockPos pos, int data) {
    }
}

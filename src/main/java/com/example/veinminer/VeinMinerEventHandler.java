/*
 * Reacts to a server-side block break on a veinable block and, if the sneak and tool rules pass,
 * breaks the rest of its connected vein. floodFill collects matching positions breadth-first,
 * capped at maxVeinSize including the origin. The loop then posts a fresh BreakEvent for each
 * extra block before removing it, dropping its items and optionally damaging the tool. The
 * IN_PROGRESS flag makes those posted events return early here. The origin block itself is not
 * removed by this handler.
 */
package com.example.veinminer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

// The main driver code of the mod. Basically a handler for events.
// On a block break, flood-fills the connected vein and breaks the rest of it.
public class VeinMinerEventHandler {

    // Guards against re-entering the handler while extra blocks are being broken.
    private static final ThreadLocal<Boolean> IN_PROGRESS = ThreadLocal.withInitial(() -> false);

    /**
     * The six face neighbours, used when diagonalConnections is off.
     */
    private static final int[][] FACE_OFFSETS = {
            {1, 0, 0}, {-1, 0, 0},
            {0, 1, 0}, {0, -1, 0},
            {0, 0, 1}, {0, 0, -1}
    };

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // The BreakEvents posted further down reach this handler too, and returning here keeps
        // each of them from starting a vein of its own.
        if (IN_PROGRESS.get()) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockState originState = event.getState();
        BlockPos originPos = event.getPos();

        if (!VeinMatcher.isVeinable(originState)) return;
        if (Config.requireSneak && !player.isShiftKeyDown()) return;

        ItemStack tool = player.getMainHandItem();
        // Only the origin's state is tested. Extra blocks only need to pass sameVein.
        if (Config.requireCorrectTool && !tool.isCorrectToolForDrops(originState)) return;

        List<BlockPos> vein = floodFill(level, originPos, originState);
        // floodFill puts the origin first, and removing it keeps the loop from breaking it a
        // second time.
        vein.remove(originPos);

        // A lone block leaves an empty list, and the break proceeds normally.
        if (vein.isEmpty()) return;

        IN_PROGRESS.set(true);
        try {
            int extraBroken = 0;
            // For example, maxVeinSize 64 allows 63 extra blocks. floodFill already caps the list
            // at this size after the origin is removed.
            int maxExtra = Config.maxVeinSize - 1;

            for (BlockPos pos : vein) {
                if (extraBroken >= maxExtra) break;
                // An empty main hand ends the loop before any extra block is broken.
                if (tool.isEmpty()) break;

                BlockState state = level.getBlockState(pos);
                // The state is read again at break time. Blocks that no longer match, or whose break
                // event is canceled, are skipped and don't count toward the limit.
                if (!VeinMatcher.sameVein(originState, state)) continue;
                // A separate event per block lets other listeners cancel single blocks.
                if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) continue;

                mineExtraBlock(level, pos, state, player, tool);
                extraBroken++;

                if (Config.consumeDurabilityPerBlock) {
                    // When durability runs out, hurtAndBreak leaves the stack empty, and the check
                    // below then ends the loop.
                    tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                    if (tool.isEmpty()) break;
                }
            }
        } finally {
            // This runs even if a break throws. A flag left true would make this thread skip every
            // later vein.
            IN_PROGRESS.set(false);
        }
    }

    private void mineExtraBlock(ServerLevel level, BlockPos pos, BlockState state, ServerPlayer player, ItemStack tool) {
        // 2001: block break particles and sound
        level.levelEvent(2001, pos, Block.getId(state));
        // With drops handled separately below, this only replaces the block.
        level.removeBlock(pos, false);

        // drops as if the player had broken the block with this tool, so none in creative
        if (!player.isCreative()) Block.dropResources(state, level, pos, null, player, tool);
    }

    /**
     * The search runs breadth-first, so the list is ordered nearest-first and the size cap keeps
     * the blocks closest to the origin. Once the result reaches maxVeinSize, any positions still
     * queued are dropped.
     */
    private List<BlockPos> floodFill(ServerLevel level, BlockPos start, BlockState originState) {
        List<BlockPos> result = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();

        queue.add(start);
        visited.add(start);

        int[][] offsets = neighborOffsets();

        while (!queue.isEmpty() && result.size() < Config.maxVeinSize) {
            BlockPos current = queue.poll();
            result.add(current);

            for (int[] offset : offsets) {
                BlockPos next = current.offset(offset[0], offset[1], offset[2]);
                if (visited.contains(next)) continue;
                // Positions are marked when first seen, matching or not, so each one is read at
                // most once.
                visited.add(next);

                // Block states in unloaded positions are never read.
                if (!level.isLoaded(next)) continue;

                BlockState nextState = level.getBlockState(next);
                if (VeinMatcher.sameVein(originState, nextState)) {
                    queue.add(next);
                }
            }
        }

        return result;
    }

    private int[][] neighborOffsets() {
        // Otherwise 26 offsets are built on every call: a 3x3x3 cube with its centre left out.
        if (!Config.diagonalConnections) return FACE_OFFSETS;

        List<int[]> offsets = new ArrayList<>(26);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) continue;
                    offsets.add(new int[]{dx, dy, dz});
                }
            }
        }
        return offsets.toArray(new int[0][]);
    }
}

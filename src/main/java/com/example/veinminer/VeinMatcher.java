/*
 * Classifies block states for vein mining. isVeinable admits logs and ores according to the config
 * flags, and sameVein compares registry paths after stripping known prefixes.
 */
package com.example.veinminer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// Decides which blocks can be vein-mined and whether two blocks belong to the same vein.
// Stripped and unstripped logs of one wood match, as do stone, deepslate and nether variants of one ore.
public final class VeinMatcher {

    private VeinMatcher() {
    }

    public static boolean isVeinable(BlockState state) {
        // Logs are checked first, so a block tagged both as a log and as an ore follows allowLogs
        // alone.
        if (state.is(BlockTags.LOGS)) return Config.allowLogs;
        return Config.allowOres && isOre(state);
    }

    private static boolean isOre(BlockState state) {
        // Accepts a block in either the vanilla "ores" tag or the common "c:ores" tag.
        return state.is(TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("ores")))
                || state.is(TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "ores")));
    }

    public static boolean sameVein(BlockState origin, BlockState candidate) {
        if (!isVeinable(candidate)) return false;

        boolean originIsLog = origin.is(BlockTags.LOGS);
        boolean candidateIsLog = candidate.is(BlockTags.LOGS);
        // A log never joins an ore vein, even if their normalized paths were equal.
        if (originIsLog != candidateIsLog) return false;

        if (originIsLog) {
            // For example, stripped_oak_log becomes oak_log and matches oak_log, while birch_log
            // does not match it.
            return normalizedLogId(origin.getBlock()).equals(normalizedLogId(candidate.getBlock()));
        }

        return normalizedOreId(origin.getBlock()).equals(normalizedOreId(candidate.getBlock()));
    }

    private static String normalizedLogId(Block block) {
        // Only the path is compared and the namespace is dropped, so blocks with the same path
        // from different namespaces match.
        String path = BuiltInRegistries.BLOCK.getKey(block).getPath();
        path = path.replaceFirst("^stripped_", "");
        return path;
    }

    private static String normalizedOreId(Block block) {
        String path = BuiltInRegistries.BLOCK.getKey(block).getPath();
        // Each prefix is removed once and only at the start: deepslate_iron_ore becomes iron_ore,
        // and nether_gold_ore becomes gold_ore.
        path = path.replaceFirst("^deepslate_", "");
        path = path.replaceFirst("^nether_", "");
        return path;
    }
}

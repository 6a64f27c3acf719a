/*
 * Defines the mod's settings as a NeoForge config spec under a "veinminer" section and keeps a
 * plain static copy of each value for the rest of the mod to read. The static block builds the
 * spec once, when the class loads. onLoad then copies the loaded values into the plain fields.
 * Until onLoad has run for this spec, those fields keep Java defaults: false, and 0 for
 * maxVeinSize.
 */
package com.example.veinminer;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

// Vein miner settings; the spec values are copied into the plain static fields whenever the config loads.
public class Config {
    /**
     * Built once from the builder below. onLoad compares the event's spec against this object by
     * identity, so events for any other config are ignored.
     */
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue REQUIRE_SNEAK;
    public static final ModConfigSpec.IntValue MAX_VEIN_SIZE;
    public static final ModConfigSpec.BooleanValue REQUIRE_CORRECT_TOOL;
    public static final ModConfigSpec.BooleanValue CONSUME_DURABILITY_PER_BLOCK;
    public static final ModConfigSpec.BooleanValue ALLOW_LOGS;
    public static final ModConfigSpec.BooleanValue ALLOW_ORES;
    public static final ModConfigSpec.BooleanValue DIAGONAL_CONNECTIONS;

    public static boolean requireSneak;
    /**
     * This limit counts the block the player broke. The handler therefore allows at most
     * maxVeinSize - 1 extra blocks: with the default of 64, up to 63.
     */
    public static int maxVeinSize;
    public static boolean requireCorrectTool;
    public static boolean consumeDurabilityPerBlock;
    public static boolean allowLogs;
    public static boolean allowOres;
    public static boolean diagonalConnections;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // The push/pop pair nests every key below under a "veinminer" section, and pop must run
        // before build.
        builder.push("veinminer");

        REQUIRE_SNEAK = builder
                .comment("If true, the player must be sneaking (holding shift) while breaking the block for vein mining to trigger.")
                .define("requireSneak", true);

        // Because the lower bound is 1, the handler's maxVeinSize - 1 is never negative.
        MAX_VEIN_SIZE = builder
                .comment("Maximum number of blocks that can be broken in a single vein-mine activation. Prevents lag/exploits on huge veins.")
                .defineInRange("maxVeinSize", 64, 1, 512);

        REQUIRE_CORRECT_TOOL = builder
                .comment("If true, vein mining only triggers when the tool used can actually harvest the block (e.g. a pickaxe for ore).")
                .define("requireCorrectTool", true);

        CONSUME_DURABILITY_PER_BLOCK = builder
                .comment("If true, the tool loses 1 durability for every extra block broken by the vein miner (in addition to the initial block). If false, only the initial block costs durability.")
                .define("consumeDurabilityPerBlock", true);

        ALLOW_LOGS = builder
                .comment("If true, vein mining works on logs/stems (wood).")
                .define("allowLogs", true);

        ALLOW_ORES = builder
                .comment("If true, vein mining works on ores.")
                .define("allowOres", true);

        DIAGONAL_CONNECTIONS = builder
                .comment("If true, blocks touching only at an edge/corner (diagonal) still count as connected. If false, only the 6 face-adjacent neighbors count.")
                .define("diagonalConnections", false);

        builder.pop();

        SPEC = builder.build();
    }

    public static void onLoad(final ModConfigEvent event) {
        // The identity check stops another spec's load from overwriting these fields.
        if (event.getConfig().getSpec() != SPEC) return;

        // Each get() returns the value just loaded. VeinMatcher and VeinMinerEventHandler read
        // only the plain fields, so new values apply to them only after this copy runs.
        requireSneak = REQUIRE_SNEAK.get();
        maxVeinSize = MAX_VEIN_SIZE.get();
        requireCorrectTool = REQUIRE_CORRECT_TOOL.get();
        consumeDurabilityPerBlock = CONSUME_DURABILITY_PER_BLOCK.get();
        allowLogs = ALLOW_LOGS.get();
        allowOres = ALLOW_ORES.get();
        diagonalConnections = DIAGONAL_CONNECTIONS.get();
    }
}

/*
 * Drives the vein miner through the example host. Each test writes a TOML settings file, reloads
 * it through one shared container, breaks the block at the origin of a small built world, and then
 * checks what is still standing, what dropped and how much the tool was damaged. The mod is built
 * once in the static block, so every test shares one config, the listeners on both buses and one
 * temp folder. Each mine call rewrites the whole file, so keys left out fall back to their
 * defaults instead of keeping the last test's values.
 */
package com.example.veinminer;

import static example.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VeinMinerTest {
    static final ModContainer CONTAINER = new ModContainer(VeinMiner.MODID);
    /**
     * Static so the static helpers can reach it; JUnit then makes one folder for the whole class.
     */
    @TempDir
    static Path folder;

    static {
        // Runs once, before any test, and registers the config and the handler on the container's
        // bus and the game bus.
        new VeinMiner(CONTAINER.getEventBus(), CONTAINER);
    }

    static void load(String settings) throws Exception {
        // The name is what ModConfig derives from MODID and the COMMON type: veinminer, then
        // -common, then .toml.
        Files.writeString(folder.resolve("veinminer-common.toml"), "[veinminer]\n" + settings);
        CONTAINER.loadConfigs(folder);
    }

    static int mine(String settings, ItemStack tool, boolean sneak, ServerLevel level) throws Exception {
        load(settings);
        breakBlock(level, tool, sneak);
        // Air is not stored in the level, so each removed block drops out of this count.
        return level.blocks.size();
    }

    static ItemStack pickaxe() {
        // Takes 100 points of damage before isEmpty reports it worn out.
        return new ItemStack(PICKAXE, 100);
    }

    @Test
    void settingsLoadFromTheFile() throws Exception {
        load("requireSneak = false\nmaxVeinSize = 7");
        assertFalse(Config.requireSneak);
        assertEquals(7, Config.maxVeinSize);

        Config.maxVeinSize = 5;
        // A load event for another config must leave the values alone, so the hand-set 5 survives.
        CONTAINER.getEventBus().post(new ModConfigEvent(new ModConfig(ModConfig.Type.COMMON, new ModConfigSpec.Builder().build(), "other")));
        assertEquals(5, Config.maxVeinSize);
    }

    @Test
    void oreVeinBreaks() throws Exception {
        ItemStack tool = pickaxe();
        ServerLevel level = oreVein();
        mine("", tool, true, level);
        assertEquals("[minecraft:coal_ore, minecraft:stone]", level.blocks.values().toString());
        // The host removes the origin itself without a drop or damage, so the four ores at x = -2,
        // -1, 1 and 2 account for all four drops and all four points of damage; deepslate and
        // plain iron count as one vein, while coal stays even though it is also tagged as an ore.
        assertEquals(4, level.drops.size());
        assertEquals(4, tool.getDamageValue());

        // A protected region at x < 0 denies breaking there.
        ServerLevel guarded = oreVein();
        // The listener stays on the shared game bus for the rest of the run, so it compares the
        // level by identity to touch only this world.
        NeoForge.EVENT_BUS.addListener((BlockEvent.BreakEvent e) -> { if (e.getLevel() == guarded && e.getPos().x() < 0) e.setCanceled(true); });
        // The ores at x = -1 and -2 are refused and stand beside the coal and stone: four blocks.
        assertEquals(4, mine("", pickaxe(), true, guarded));
    }

    @Test
    void logTrunkBreaks() throws Exception {
        ServerLevel level = logTrunk();
        mine("", new ItemStack(AXE, 100), true, level);
        // Stripped oak is taken along with oak, but the touching birch log stays.
        assertEquals("[minecraft:birch_log]", level.blocks.values().toString());
    }

    @Test
    void settingsThatStopTheVein() throws Exception {
        ItemStack axe = new ItemStack(AXE, 100);
        // The ore vein has seven blocks and the trunk four, so 6 or 3 standing means only the
        // origin went, and 2 means all five iron ores went.
        assertEquals(6, mine("", pickaxe(), false, oreVein()));
        assertEquals(6, mine("", axe, true, oreVein()));
        assertEquals(2, mine("requireSneak = false\nrequireCorrectTool = false", axe, false, oreVein()));
        assertEquals(6, mine("allowOres = false", pickaxe(), true, oreVein()));
        assertEquals(3, mine("allowLogs = false", axe, true, logTrunk()));
    }

    @Test
    void connections() throws Exception {
        for (boolean on : new boolean[] {false, true}) {
            // Touching at an edge, then at a corner.
            ServerLevel level = new ServerLevel();
            put(level, IRON_ORE, 0, 0, 0);
            put(level, IRON_ORE, 1, 1, 0);
            put(level, IRON_ORE, 2, 2, 1);
            // Without diagonals no ore shares a face with the origin, so two stay; with them the
            // edge neighbour and then the corner neighbour follow, and none stay.
            assertEquals(on ? 0 : 2, mine("diagonalConnections = " + on, pickaxe(), true, level));
        }
        // The ores at x < 0 lie in chunk -1.
        ServerLevel level = oreVein();
        // isLoaded puts x = -1 and -2 in chunk -1 because -1 >> 4 and -2 >> 4 are both -1, so
        // those two ores are skipped and four blocks stand.
        level.unloadChunk(-1, 0);
        assertEquals(4, mine("", pickaxe(), true, level));
    }

    @Test
    void limits() throws Exception {
        ServerLevel level = oreVein();
        // The limit of 3 counts the origin, so only it and its deepslate neighbours at x = -1 and
        // 1 go, and the irons at x = -2 and 2 stay.
        mine("maxVeinSize = 3", pickaxe(), true, level);
        // Only the deepslate ores beside the origin go.
        assertEquals("[minecraft:iron_ore, minecraft:iron_ore, minecraft:coal_ore, minecraft:stone]", level.blocks.values().toString());

        ItemStack tool = pickaxe();
        mine("consumeDurabilityPerBlock = false", tool, true, oreVein());
        // The host never damages the tool for the origin, so 0 means no extra block charged any
        // durability.
        assertEquals(0, tool.getDamageValue());
        // This tool breaks on the first extra block.
        assertEquals(5, mine("", new ItemStack(PICKAXE, 1), true, oreVein()));
    }
}

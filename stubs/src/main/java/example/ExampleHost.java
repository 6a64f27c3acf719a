// Does the game's part for the example: loads the mod, builds a small world and breaks blocks in it.
package example;

import java.nio.file.Path;

import com.example.veinminer.VeinMiner;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ExampleHost {
    public static final TagKey ORES = tag("c", "ores");
    public static final TagKey PICKAXE = tag("minecraft", "mineable/pickaxe");
    public static final TagKey AXE = tag("minecraft", "mineable/axe");
    public static final Block IRON_ORE = new Block("iron_ore", ORES, PICKAXE);
    public static final Block DEEPSLATE_IRON_ORE = new Block("deepslate_iron_ore", ORES, PICKAXE);
    public static final Block COAL_ORE = new Block("coal_ore", ORES, PICKAXE);
    public static final Block STONE = new Block("stone", PICKAXE);
    public static final Block OAK_LOG = new Block("oak_log", BlockTags.LOGS, AXE);
    public static final Block STRIPPED_OAK_LOG = new Block("stripped_oak_log", BlockTags.LOGS, AXE);
    public static final Block BIRCH_LOG = new Block("birch_log", BlockTags.LOGS, AXE);

    public static void main(String[] args) {
        ModContainer container = new ModContainer(VeinMiner.MODID);
        new VeinMiner(container.getEventBus(), container);
        container.loadConfigs(Path.of("config"));

        show(oreVein(), new ItemStack(PICKAXE, 250));
        show(logTrunk(), new ItemStack(AXE, 59));
    }

    // An iron ore at the origin, in a vein from x = -2 to 2, touching a coal ore and a stone.
    public static ServerLevel oreVein() {
        ServerLevel level = new ServerLevel();
        Block[] row = {IRON_ORE, DEEPSLATE_IRON_ORE, IRON_ORE, DEEPSLATE_IRON_ORE, IRON_ORE};
        for (int x = -2; x <= 2; x++) put(level, row[x + 2], x, 0, 0);
        put(level, COAL_ORE, 0, 1, 0);
        put(level, STONE, 0, 0, 1);
        return level;
    }

    // An oak log at the origin, in a trunk, touching a birch log.
    public static ServerLevel logTrunk() {
        ServerLevel level = new ServerLevel();
        put(level, OAK_LOG, 0, 0, 0);
        put(level, STRIPPED_OAK_LOG, 0, 1, 0);
        put(level, OAK_LOG, 0, 2, 0);
        put(level, BIRCH_LOG, 1, 1, 0);
        return level;
    }

    private static TagKey tag(String namespace, String path) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    public static void put(ServerLevel level, Block block, int x, int y, int z) {
        level.blocks.put(new BlockPos(x, y, z), block.defaultBlockState());
    }

    // As the game does: the break event first, then the block at the origin goes.
    public static void breakBlock(ServerLevel level, ItemStack tool, boolean sneaking) {
        BlockPos pos = new BlockPos(0, 0, 0);
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), new ServerPlayer(tool, sneaking)));
        // The block is removed even when a listener cancelled the break event, unlike the game,
        // where a cancelled break leaves the block in place.
        level.removeBlock(pos, false);
    }

    private static void show(ServerLevel level, ItemStack tool) {
        breakBlock(level, tool, true);
        System.out.println("dropped: " + level.drops + "\ntool damage: " + tool.getDamageValue() + "\nstanding: " + level.blocks + "\n");
    }
}

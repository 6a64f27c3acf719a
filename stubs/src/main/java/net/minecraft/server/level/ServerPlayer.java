// Stands in for the game's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    private final ItemStack mainHand;
    private final boolean shiftKeyDown;
    public boolean creative;

    public ServerPlayer(ItemStack mainHand, boolean shiftKeyDown) {
        this.mainHand = mainHand;
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    /**
     * A plain field defaulting to false, not the game-mode check.
     */
    public boolean isCreative() {
        return creative;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }
}

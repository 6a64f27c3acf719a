// Stands in for the game's ItemStack: a tool.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    private final TagKey correctFor;
    private final int maxDamage;
    private int damage;

    public ItemStack(TagKey correctFor, int maxDamage) {
        this.correctFor = correctFor;
        this.maxDamage = maxDamage;
    }

    public boolean isEmpty() {
        return damage >= maxDamage;
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return state.is(correctFor);
    }

    public void hurtAndBreak(int amount, Player entity, EquipmentSlot slot) {
        // Unlike the game, this ignores the player and slot and never shrinks a worn-out stack.
        damage += amount;
    }

    public int getDamageValue() {
        return damage;
    }
}

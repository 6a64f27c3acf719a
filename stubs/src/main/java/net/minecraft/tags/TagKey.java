// Stands in for the game's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * Untyped here, unlike the game's generic TagKey.
 */
public record TagKey(ResourceLocation registry, ResourceLocation location) {
    public static TagKey create(ResourceLocation registry, ResourceLocation location) {
        return new TagKey(registry, location);
    }
}

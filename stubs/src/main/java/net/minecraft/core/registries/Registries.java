// Stands in for the game's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    public static final ResourceLocation BLOCK = ResourceLocation.withDefaultNamespace("block");
}

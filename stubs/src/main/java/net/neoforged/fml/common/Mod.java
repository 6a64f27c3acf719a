// Stands in for the loader's Mod annotation.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}

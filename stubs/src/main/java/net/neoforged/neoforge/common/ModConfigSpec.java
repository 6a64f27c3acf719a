// Stands in for the loader's ModConfigSpec, read from a TOML file.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private Config config = Config.inMemory();

    // A missing file leaves every default.
    public void load(Path file) {
        // Only reads; the loader also writes a missing file with its defaults.
        config = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING);
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String prefix = "";

        public Builder push(String section) {
            prefix += section + ".";
            return this;
        }

        public Builder pop() {
            prefix = prefix.substring(0, prefix.lastIndexOf('.', prefix.length() - 2) + 1);
            return this;
        }

        public Builder comment(String text) {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            String key = prefix + name;
            // Before any load this gives the default, where the loader's values throw instead.
            return () -> spec.config.get(key) instanceof Boolean b ? b : defaultValue;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            String key = prefix + name;
            return () -> spec.config.get(key) instanceof Integer i && i >= min && i <= max ? i : defaultValue;
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public interface BooleanValue extends Supplier<Boolean> {
    }

    public interface IntValue extends Supplier<Integer> {
    }
}

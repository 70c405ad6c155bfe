// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.config.IConfigSpec;

public record ForgeConfigSpec(Map<String, ConfigValue<Object>> values) implements IConfigSpec<ForgeConfigSpec> {
    public static class Builder {
        private final Map<String, ConfigValue<Object>> values = new LinkedHashMap<>();

        /**
         * The comment is dropped here, where Forge keeps it for the config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        /**
         * There is no type check. A file value of another type is stored as it is, where Forge
         * checks it against the default's class and falls back to the default.
         */
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            ConfigValue<T> value = new ConfigValue<>(defaultValue);
            values.put(path, (ConfigValue<Object>) value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}

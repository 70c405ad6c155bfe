// Stand-in for Forge's ModLoadingContext: loads config/<mod id>-<type>.toml when it exists.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public String activeMod;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        // For example, activeMod "epicchat" with COMMON gives config/epicchat-common.toml, so Main
        // must set activeMod first.
        Path file = Path.of("config", activeMod + "-" + type.name().toLowerCase() + ".toml");
        // A missing file is read as empty, so each value keeps its default, and nothing is written
        // back. Forge creates the file with the defaults filled in.
        Config config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        ((ForgeConfigSpec) spec).values().forEach((path, value) -> value.set(config.getOrElse(path, value.get())));
    }
}

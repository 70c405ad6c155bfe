/*
 * Declares four common config values on one builder and freezes them into SPEC, which EpicChat
 * registers. Each value is read with get() at the point of use, so ChatEventHandler and ColorUtils
 * see the loaded settings on every message.
 */
package net.garvovia.epicchat.config;

import net.minecraftforge.common.ForgeConfigSpec;

// Configuration options for EpicChat mod
public class Config {
    /**
     * Static fields initialise in textual order, so every define must run before build() in SPEC's
     * initializer; SPEC must stay the last field.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.ConfigValue<String> chatFormat = BUILDER
            .comment("Chat format string. Use placeholders: %prefix%, %name%, %suffix%, %message%")
            .define("chatFormat", "%prefix%%name%%suffix% &8\u00bb&r %message%");

    public static final ForgeConfigSpec.ConfigValue<Boolean> enableNicknames = BUILDER
            .comment("Enables nickname support")
            .define("enableNicknames", true);

    public static final ForgeConfigSpec.ConfigValue<Boolean> enableLegacyCodes = BUILDER
            .comment("Enables legacy (&) color codes in chat messages")
            .define("enableLegacyCodes", true);

    /**
     * With both this and enableLegacyCodes off, ColorUtils appends every character literally.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> enableHexCodes = BUILDER
            .comment("Enables hex (&#) color codes in chat messages")
            .define("enableHexCodes", true);

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}

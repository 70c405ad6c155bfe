// Stand-in for Minecraft's Style: a colour, and the formats set, one bit each.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, int formats) {
    public static final Style f_131099_ = new Style(null, 0);

    public Style m_131148_(TextColor color) {
        return new Style(color, formats);
    }

    /**
     * Every format is treated as a colour here, so a style format or RESET reaches color() and
     * throws, which Minecraft does not do.
     */
    public Style m_131140_(ChatFormatting format) {
        return m_131148_(TextColor.m_131266_(format.color()));
    }

    public Style m_131136_(Boolean bold) {
        return with(ChatFormatting.BOLD, bold);
    }

    public Style m_131155_(Boolean italic) {
        return with(ChatFormatting.ITALIC, italic);
    }

    public Style m_131162_(Boolean underlined) {
        return with(ChatFormatting.UNDERLINE, underlined);
    }

    public Style m_178522_(Boolean strikethrough) {
        return with(ChatFormatting.STRIKETHROUGH, strikethrough);
    }

    public Style m_178524_(Boolean obfuscated) {
        return with(ChatFormatting.OBFUSCATED, obfuscated);
    }

    /**
     * A null Boolean fails on unboxing here, while Minecraft's Style takes null as "not set". Each
     * format uses bit 1 << ordinal, so BOLD (17) is 0x20000.
     */
    private Style with(ChatFormatting format, boolean on) {
        int bit = 1 << format.ordinal();
        return new Style(color, on ? formats | bit : formats & ~bit);
    }
}

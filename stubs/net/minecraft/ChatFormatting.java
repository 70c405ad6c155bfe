// Stand-in for Minecraft's ChatFormatting: colour and style codes.
package net.minecraft;

public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE, OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    private static final String CODES = "0123456789abcdefklmnor";
    private static final int[] COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00,
            0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    public static ChatFormatting m_126645_(char code) {
        // CODES follows the constant order, so 'c' at index 12 gives RED. Only lowercase codes
        // match: 'C' gives null, where Minecraft lowercases the code first.
        int index = CODES.indexOf(code);
        return index < 0 ? null : values()[index];
    }

    public boolean m_126664_() {
        return ordinal() < COLORS.length;
    }

    /**
     * For a format such as BOLD (ordinal 17) this indexes past the 16 colours and throws.
     * Minecraft's colour getter gives null for formats.
     */
    public int color() {
        return COLORS[ordinal()];
    }
}

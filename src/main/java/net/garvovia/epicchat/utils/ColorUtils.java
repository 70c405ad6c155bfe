/*
 * Turns text with & codes into a chat component. It walks the input one character at a time and
 * appends each visible character as its own literal carrying the current style. "&#RRGGBB" sets an
 * RGB colour, and "&" plus one character can set a colour, a decoration flag or a reset. The
 * config flags decide which forms are recognised, and any code not recognised is kept as text.
 */
package net.garvovia.epicchat.utils;

import net.garvovia.epicchat.config.Config;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class ColorUtils {

    public static MutableComponent parseColors(String input) {
        boolean allowLegacy = Config.enableLegacyCodes.get();
        boolean allowHex = Config.enableHexCodes.get();

        MutableComponent comp = Component.m_237119_();
        // currentStyle is reassigned from each style call's result and applies to every following
        // character until it changes again.
        Style currentStyle = Style.f_131099_;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);

            // Handle &#RRGGBB hex color codes
            if (allowHex && c == '&' && i + 7 < input.length() && input.charAt(i + 1) == '#') {
                String hex = input.substring(i + 2, i + 8);
                // The regex already limits the text to six hex digits. Input that fails it falls
                // through to the legacy check below.
                if (hex.matches("[A-Fa-f0-9]{6}")) {
                    try {
                        int rgb = Integer.parseInt(hex, 16);
                        currentStyle = currentStyle.m_131148_(TextColor.m_131266_(rgb));
                        i += 7; // Skip the rest of the 8-character code
                        continue;
                    } catch (NumberFormatException ignored) {
                        // Invalid hex code, fallback to text
                    }
                }
            }

            // Handle & legacy color codes
            if (allowLegacy && c == '&' && i + 1 < input.length()) {
                // Lowercased so that "&A" and "&a" resolve to the same format.
                char code = Character.toLowerCase(input.charAt(i + 1));
                ChatFormatting format = ChatFormatting.m_126645_(code);
                if (format != null) {
                    if (format == ChatFormatting.RESET) {
                        // Reset clears colour and all decorations at once by going back to the
                        // empty style.
                        currentStyle = Style.f_131099_;
                    } else {
                        // Formats for which m_126664_ is true go through m_131140_; the others are
                        // matched to a decoration flag below.
                        if (format.m_126664_()) {
                            currentStyle = currentStyle.m_131140_(format);
                        } else {
                            // Apply bold, italic, underline etc styles by setting style flags
                            switch (format) {
                                case BOLD -> currentStyle = currentStyle.m_131136_(true);
                                case ITALIC -> currentStyle = currentStyle.m_131155_(true);
                                case UNDERLINE -> currentStyle = currentStyle.m_131162_(true);
                                case STRIKETHROUGH -> currentStyle = currentStyle.m_178522_(true);
                                case OBFUSCATED -> currentStyle = currentStyle.m_178524_(true);
                                // Any format not listed changes nothing, but its code is still
                                // consumed below.
                                default -> { }
                            }
                        }
                    }
                    // This skips the code character so it never renders. For "&ahi", i goes from 0
                    // to 1, the loop moves it to 2, and 'h' is appended.
                    i++; // Skip the color code character
                    continue;
                }
            }

            // Append formatted character with current style
            comp.m_7220_(Component.m_237113_(String.valueOf(c)).m_6270_(currentStyle));
        }
        return comp;
    }
}

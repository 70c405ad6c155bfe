/*
 * Builds /nick <nickname>, stores the text for the calling player in NickManager, and echoes it
 * back. The value is stored raw. ChatEventHandler later substitutes it into the format, where
 * ColorUtils parses its & codes, so codes typed in a nickname show as colours in chat.
 */
package net.garvovia.epicchat.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.File;
import java.util.Objects;

import net.garvovia.epicchat.chat.NickManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

public class NickCommand {
    // Registers the /nick command (sets player's nickname)
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("nick")
                .then(Commands.m_82129_("nickname", StringArgumentType.greedyString())
                        .executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            String nickname = StringArgumentType.getString(ctx, "nickname");
                            File worldDir = Objects.requireNonNull(player.m_20194_())
                                    .m_129843_(LevelResource.f_78182_)
                                    .toFile();
                            // Overwrites any earlier nickname for this UUID and saves the file
                            // immediately.
                            NickManager.getInstance().setNickname(player.m_20148_(), nickname, worldDir);
                            // The echo is a plain literal component, so & codes appear exactly as
                            // typed here.
                            player.m_213846_(Component.m_237113_("Nickname set to: " + nickname));
                            return 1;
                        }));
    }
}

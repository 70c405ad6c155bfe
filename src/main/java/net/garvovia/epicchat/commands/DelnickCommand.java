/*
 * Builds the argument-free /delnick literal, which removes the caller's own nickname through
 * NickManager. The confirmation is sent whether or not a nickname was set.
 */
package net.garvovia.epicchat.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.File;
import java.util.Objects;

import net.garvovia.epicchat.chat.NickManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

public class DelnickCommand {
    // Registers the /delnick command (removes player's nickname)
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("delnick")
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    // Worked out the same way as in EpicChat's server handlers, so the removal
                    // lands in the file that load reads.
                    File worldDir = Objects.requireNonNull(player.m_20194_())
                            .m_129843_(LevelResource.f_78182_)
                            .toFile();
                    NickManager.getInstance().removeNickname(player.m_20148_(), worldDir);
                    player.m_213846_(Component.m_237113_("Your nickname has been removed."));
                    // Returning 1 reports a single success to Brigadier.
                    return 1;
                });
    }
}

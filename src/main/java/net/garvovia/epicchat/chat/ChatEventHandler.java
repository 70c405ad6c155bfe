/*
 * Replaces vanilla chat. Each ServerChatEvent is cancelled, then the message is rebuilt from the
 * configured format using the LuckPerms prefix and suffix, the player's nickname or normal name,
 * and the raw text. The result is parsed by ColorUtils and broadcast. Config picks the format and
 * whether nicknames apply, and NickManager must already be loaded for nicknames to show.
 */
package net.garvovia.epicchat.chat;

import java.util.Objects;
import java.util.UUID;

import net.garvovia.epicchat.EpicChat;
import net.garvovia.epicchat.config.Config;
import net.garvovia.epicchat.utils.ColorUtils;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Handles player chat events
@Mod.EventBusSubscriber(modid = EpicChat.MODID)
public class ChatEventHandler {
    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        String rawMsg = event.getMessage().getString();

        // After cancelling, the only copy of the message that is sent is the broadcast at the end
        // of this method.
        event.setCanceled(true); // Cancel default chat handling

        UUID playerUUID = player.m_20148_();
        NickManager nickManager = NickManager.getInstance();

        String prefix = LuckPermsIntegration.getPrefix(playerUUID);
        String suffix = LuckPermsIntegration.getSuffix(playerUUID);

        String displayName;
        // Use nickname if enabled and available, else use normal name
        if (Config.enableNicknames.get() && nickManager.hasNickname(playerUUID)) {
            displayName = nickManager.getNickname(playerUUID);
        } else {
            displayName = player.m_7755_().getString();
        }

        String format = Config.chatFormat.get();
        MutableComponent finalMessage;

        // Apply chat format with placeholders, parse color codes
        try {
            // Each placeholder is replaced at every occurrence. With the default format
            // "%prefix%%name%%suffix% &8»&r %message%", prefix "[A] ", name "Bob" and message "hi"
            // give "[A] Bob &8»&r hi".
            String formattedMsg = format
                    .replace("%prefix%", prefix)
                    .replace("%name%", displayName)
                    .replace("%suffix%", suffix)
                    .replace("%message%", rawMsg);

            // Parsing runs after substitution, so & codes in the prefix, name, suffix and message
            // are all turned into styles, subject to ColorUtils' config flags.
            finalMessage = ColorUtils.parseColors(formattedMsg);
        } catch (Exception e) {
            // Fallback simple format if formatting fails
            String fallback = prefix + displayName + suffix + " &8\u00bb " + rawMsg;
            // The fallback uses the default layout but without the &r reset before the message.
            finalMessage = ColorUtils.parseColors(fallback);
        }

        // Broadcast the formatted message to all players
        MinecraftServer server = Objects.requireNonNull(player.m_20194_());
        server.m_6846_().m_240416_(finalMessage, false);
    }
}

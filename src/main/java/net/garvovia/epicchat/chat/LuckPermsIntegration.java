package net.garvovia.epicchat.chat;

import java.util.UUID;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;

// Reads player prefixes and suffixes from LuckPerms, when it is installed
public class LuckPermsIntegration {
    private static LuckPerms luckPerms; // null without LuckPerms

    // Takes the LuckPerms API, if the plugin has registered it
    public static void init() {
        try {
            luckPerms = LuckPermsProvider.get();
        } catch (IllegalStateException | NoClassDefFoundError e) {
            System.err.println("[EpicChat] LuckPerms not found, prefixes and suffixes are off");
        }
    }

    // Gets the player's prefix, or "" if none
    public static String getPrefix(UUID playerUUID) {
        User user = luckPerms == null ? null : luckPerms.getUserManager().getUser(playerUUID);
        String prefix = user == null ? null : user.getCachedData().getMetaData().getPrefix();
        return prefix == null ? "" : prefix;
    }

    // Gets the player's suffix, or "" if none
    public static String getSuffix(UUID playerUUID) {
        User user = luckPerms == null ? null : luckPerms.getUserManager().getUser(playerUUID);
        String suffix = user == null ? null : user.getCachedData().getMetaData().getSuffix();
        return suffix == null ? "" : suffix;
    }
}

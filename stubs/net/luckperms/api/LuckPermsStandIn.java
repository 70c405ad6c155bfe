// Stand-in for the LuckPerms plugin: answers prefixes and suffixes from luckperms.properties ("Alice.prefix=…").
package net.luckperms.api;

import java.io.Reader;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import net.luckperms.api.model.user.User;
import net.minecraft.server.level.ServerPlayer;

public class LuckPermsStandIn {
    private static final Properties META = new Properties();

    public static void start(Path file) throws Exception {
        try (Reader reader = Files.newBufferedReader(file)) {
            META.load(reader);
        }
        LuckPermsProvider.register((LuckPerms) answer(LuckPerms.class, null));
    }

    // The API object of that type, for the player of that name
    private static Object answer(Class<?> type, String name) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
                switch (method.getName()) {
                    // Each of these returns a proxy of the declared return type that carries on
                    // the same player name.
                    case "getUserManager", "getCachedData", "getMetaData" -> answer(method.getReturnType(), name);
                    // The player is found by matching each key's name part against the call's UUID
                    // ("Alice.prefix" gives "Alice"). A player with no entries still gets a User
                    // whose name is null, so its lookups read "null.prefix" and give null.
                    // LuckPerms instead returns null from getUser for a user it has not loaded.
                    case "getUser" -> answer(User.class, META.stringPropertyNames().stream()
                            .map(key -> key.substring(0, key.lastIndexOf('.')))
                            .filter(player -> new ServerPlayer(player, null).m_20148_().equals(args[0]))
                            .findAny().orElse(null));
                    // For example, getPrefix minus its first three letters is "Prefix", lowercased
                    // to "prefix", so Alice reads "Alice.prefix". A missing key gives null.
                    case "getPrefix", "getSuffix" -> META.getProperty(name + "." + method.getName().substring(3).toLowerCase());
                    // Any other API method throws here, where the real LuckPerms objects implement
                    // them.
                    default -> throw new UnsupportedOperationException(method.getName());
                });
    }
}

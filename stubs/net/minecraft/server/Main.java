// Stand-in for the dedicated server with Forge: loads the mod, then reads players' lines until the input ends.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Scanner;
import java.util.stream.Stream;
import net.luckperms.api.LuckPermsStandIn;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    public static void main(String[] args) throws Exception {
        // Builds the mod and registers its listeners, as Forge does
        for (URL modsToml : Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            // Each classpath root that holds META-INF/mods.toml is walked. The root is the folder
            // two levels above that file.
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                    // The class name comes from the relative path, so a/b/C.class becomes a.b.C.
                    // Class.forName also runs each class's static initializer.
                    Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'));
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null) {
                        // activeMod is set before the constructor runs, so a registerConfig call
                        // made there uses config/<value>-common.toml.
                        ModLoadingContext.get().activeMod = mod.value();
                        type.getConstructor().newInstance();
                    }
                    // The Class itself is registered, so listener methods are invoked with no
                    // instance. The subscriber's modid is ignored, unlike in Forge, and every such
                    // class goes on the game bus.
                    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }
        // Startup order is common setup on the mod bus, then the LuckPerms API (only when
        // luckperms.properties exists in the working directory), then command registration, then
        // server start.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        if (Files.exists(Path.of("luckperms.properties"))) LuckPermsStandIn.start(Path.of("luckperms.properties"));
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftServer server = new MinecraftServer(Path.of("world"), new PlayerList());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));

        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            // Input lines are "name text": "Alice /nick Ally" gives player Alice and the command
            // "nick Ally". A line without a space is skipped.
            String[] words = console.nextLine().split(" ", 2);
            if (words.length < 2) continue;
            // A new player object is made per line. The same name always yields the same offline
            // UUID, so players are told apart by name alone.
            ServerPlayer player = new ServerPlayer(words[0], server);
            if (words[1].startsWith("/")) {
                try {
                    dispatcher.execute(words[1].substring(1), new CommandSourceStack(player));
                } catch (IllegalArgumentException e) {
                    // An unknown or incomplete command comes back to the player, for example "[to
                    // Alice] Unknown or incomplete command: /nick".
                    player.m_213846_(Component.m_237113_(e.getMessage()));
                }
                continue;
            }
            ServerChatEvent event = new ServerChatEvent(player, Component.m_237113_(words[1]));
            MinecraftForge.EVENT_BUS.post(event);
            if (!event.isCanceled()) server.m_6846_().m_240416_(Component.m_237113_("<" + words[0] + "> " + words[1]), false);
        }
        // The stopping event comes only after standard input ends, which happens when the test
        // closes the process input.
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
    }
}

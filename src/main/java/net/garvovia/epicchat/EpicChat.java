/*
 * Wires the mod into Forge. The constructor registers the common config spec, adds a setup
 * listener on the mod bus, and puts this instance on the game event bus. That lets the annotated
 * handlers run at command registration, server start and server stop. On start, LuckPerms
 * integration is initialised and NickManager loads nicknames from a directory taken from the
 * server. On stop, that same directory is passed to NickManager's save, so load and save use one
 * file.
 */
package net.garvovia.epicchat;

import com.mojang.logging.LogUtils;

import java.io.File;

import net.garvovia.epicchat.chat.LuckPermsIntegration;
import net.garvovia.epicchat.chat.NickManager;
import net.garvovia.epicchat.commands.DelnickCommand;
import net.garvovia.epicchat.commands.NickCommand;
import net.garvovia.epicchat.config.Config;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

// Mod main class
@Mod("epicchat")
public class EpicChat {
    public static final String MODID = "epicchat";
    private static final Logger LOGGER = LogUtils.getLogger();

    public EpicChat() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::commonSetup); // Setup common mod components
        // Registering the instance rather than the class is what lets the non-static
        // @SubscribeEvent methods below receive events.
        MinecraftForge.EVENT_BUS.register(this); // Register to Forge event bus

        // Register config to the mod container
        ModLoadingContext.get().registerConfig(
                ModConfig.Type.COMMON,
                Config.SPEC
        );
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("EpicChat mod setup started");
    }

    // Register custom commands
    @SubscribeEvent
    public void onCommandsRegister(RegisterCommandsEvent event) {
        // Each register() returns a literal builder that the dispatcher adds as a root command.
        event.getDispatcher().register(NickCommand.register());
        event.getDispatcher().register(DelnickCommand.register());
    }
    // Initialize LuckPerms and load nicknames on server start
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        MinecraftServer server = event.getServer();
        LuckPermsIntegration.init();
        // Worked out exactly as in onServerStopping, so loading and saving target the same
        // epicchat/nicknames.json.
        File worldDir = server.m_129843_(LevelResource.f_78182_).toFile();
        NickManager.getInstance().load(worldDir);
    }
    // Save nicknames when server stops
    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        MinecraftServer server = event.getServer();
        File worldDir = server.m_129843_(LevelResource.f_78182_).toFile();
        // Writes the whole in-memory map, which already includes every change the commands made.
        NickManager.getInstance().save(worldDir);
    }
}

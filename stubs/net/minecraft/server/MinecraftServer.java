// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

public record MinecraftServer(Path world, PlayerList m_6846_) {
    /**
     * The world folder is given to this stub directly, unlike Minecraft, which reads it from its
     * level storage.
     */
    public Path m_129843_(LevelResource resource) {
        return world.resolve(resource.id()).normalize();
    }
}

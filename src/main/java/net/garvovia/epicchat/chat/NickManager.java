/*
 * Keeps one shared map from player UUID to nickname and mirrors it to epicchat/nicknames.json
 * under a directory the caller passes in. load replaces the map with the file's contents.
 * setNickname and removeNickname change the map and then rewrite the whole file at once. The
 * directory is never stored, so every caller must pass the same one for reads and writes to meet.
 */
package net.garvovia.epicchat.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NickManager {
    private static final NickManager INSTANCE = new NickManager(); // Singleton instance
    private static final Gson GSON = new Gson(); // JSON serializer

    /**
     * Keys are UUIDs in memory but strings on disk; load and save convert between the two.
     */
    private final Map<UUID, String> nicknames = new HashMap<>(); // In-memory nickname storage

    private NickManager() {}

    public static NickManager getInstance() {
        return INSTANCE;
    }

    // Sets or updates a nickname for a player
    public void setNickname(UUID playerUUID, String nickname, File worldDir) {
        nicknames.put(playerUUID, nickname);
        // Saving on every change keeps the nickname on disk even if the server never reaches its
        // stop handler.
        save(worldDir);
    }

    // Removes a nickname
    public void removeNickname(UUID playerUUID, File worldDir) {
        // The file is only rewritten when a nickname was actually removed, so removing a missing
        // one writes nothing.
        if (nicknames.remove(playerUUID) != null) {
            save(worldDir);
        }
    }

    // Gets nickname or null
    public String getNickname(UUID playerUUID) {
        return nicknames.get(playerUUID);
    }

    // Checks if a player has a nickname
    public boolean hasNickname(UUID playerUUID) {
        return nicknames.containsKey(playerUUID);
    }

    // Load nicknames from JSON file
    public void load(File worldDir) {
        // Clearing first means nicknames from a previously loaded world never carry over; if the
        // file is missing, the map stays empty.
        nicknames.clear();
        File saveFile = new File(worldDir, "epicchat/nicknames.json");
        if (!saveFile.exists()) return;

        try (Reader reader = new FileReader(saveFile, StandardCharsets.UTF_8)) {
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            // If a key is not a valid UUID, fromString throws, the catch logs it, and only the
            // entries read before it stay in the map.
            Map<String, String> raw = GSON.fromJson(reader, type);
            for (Map.Entry<String, String> entry : raw.entrySet()) {
                UUID uuid = UUID.fromString(entry.getKey());
                nicknames.put(uuid, entry.getValue());
            }
        } catch (Exception e) {
            System.err.println("[EpicChat] Failed to load nicknames: " + e.getMessage());
        }
    }

    // Save nicknames to JSON file
    public void save(File worldDir) {
        File folder = new File(worldDir, "epicchat");
        // mkdirs also creates missing parent folders; if it fails, the FileWriter below throws and
        // the catch reports it.
        if (!folder.exists()) folder.mkdirs();

        File saveFile = new File(folder, "nicknames.json");
        Map<String, String> raw = new HashMap<>();
        for (Map.Entry<UUID, String> entry : nicknames.entrySet()) {
            raw.put(entry.getKey().toString(), entry.getValue());
        }

        // FileWriter truncates the existing file, so the JSON always holds exactly the current map
        // rather than a merge.
        try (Writer writer = new FileWriter(saveFile, StandardCharsets.UTF_8)) {
            GSON.toJson(raw, writer);
        } catch (Exception e) {
            System.err.println("[EpicChat] Failed to save nicknames: " + e.getMessage());
        }
    }
}

package net.garvovia.epicchat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import net.garvovia.epicchat.chat.NickManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EpicChatTest {
    @TempDir
    Path dir;

    // Runs the stand-in server in dir with these lines typed, and gives what it printed
    private String serve(String... lines) throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=ISO-8859-1",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        server.getOutputStream().write(String.join("\n", lines).getBytes(StandardCharsets.ISO_8859_1));
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
    }

    private void write(String file, String text) throws Exception {
        Files.createDirectories(dir.resolve(file).getParent());
        Files.writeString(dir.resolve(file), text);
    }

    @Test
    void nickIsShownAndKeptAcrossRestarts() throws Exception {
        assertTrue(serve("Alice /nick &6Ally", "Alice hi").contains("[to Alice] Nickname set to: &6Ally\nAlly » hi\n"));
        assertTrue(serve("Alice hi").contains("\nAlly » hi"));
        NickManager.getInstance().load(dir.resolve("world").toFile());
        NickManager.getInstance().load(dir.toFile());
        assertTrue(!NickManager.getInstance().hasNickname(UUID.fromString("10920508-d5d8-3eed-93d2-92f193afe7d7")));
        write("world/epicchat/nicknames.json", "{\"10920508-d5d8-3eed-93d2-92f193afe7d7\":\"Allé\"}");
        assertTrue(serve("Alice hi").contains("\nAllé » hi"));
    }

    @Test
    void delnickRemovesTheNickname() throws Exception {
        assertTrue(serve("Alice /nick Ally", "Alice /delnick", "Alice hi").contains("[to Alice] Your nickname has been removed.\nAlice » hi"));
    }

    @Test
    void chatIsRebuiltFromTheFormatWithLuckPermsRanks() throws Exception {
        String out = serve("Alice hello &cworld&#00FF00");
        assertTrue(out.contains("[EpicChat] LuckPerms not found") && out.contains("\nAlice » hello world\n") && !out.contains("<Alice>"));
        write("luckperms.properties", "Alice.prefix=&c[Admin] \nAlice.suffix=&7*");
        assertTrue(serve("Alice hi", "Bob hi").contains("\n[Admin] Alice* » hi\nBob » hi"));
    }

    @Test
    void configChangesTheFormatAndTurnsOffNicknamesAndCodes() throws Exception {
        write("config/epicchat-common.toml", "enableLegacyCodes = false");
        assertTrue(serve("Alice a&cb&#00FF00c").contains("\nAlice &8»&r a&cbc"));
        write("config/epicchat-common.toml", "enableHexCodes = false");
        assertTrue(serve("Alice a&cb&#00FF00c").contains("\nAlice » ab&#00FF00c"));
        write("config/epicchat-common.toml", "chatFormat = \"[%name%] %message%\"\nenableNicknames = false");
        assertTrue(serve("Alice /nick Ally", "Alice hi").contains("\n[Alice] hi"));
    }

    @Test
    void brokenNicknameFileIsReported() throws Exception {
        write("world/epicchat/nicknames.json", "not json");
        String out = serve("Alice hi");
        assertTrue(out.contains("[EpicChat] Failed to load nicknames") && out.contains("\nAlice » hi"));
    }
}

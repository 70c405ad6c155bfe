/*
 * Each test starts the server main class as its own Java process in a fresh temporary directory.
 * It types lines of the form "player text" into that process and checks what the process printed.
 * Config, rank and nickname files are written into the directory between runs, and a later run in
 * the same directory sees what an earlier run saved, so restarts are covered.
 */
package net.garvovia.epicchat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EpicChatTest {
    @TempDir
    Path dir;

    // Runs the stand-in server in dir with these lines typed, and gives what it printed
    private String serve(String... lines) throws Exception {
        // The child process uses the same Java and classpath, so it finds the mod and server
        // classes. Stderr is merged into stdout because the missing-LuckPerms notice is printed
        // there.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        server.getOutputStream().write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        // Closing stdin ends the server's input loop so the process exits. readAllBytes below
        // waits for that end of output.
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private void write(String file, String text) throws Exception {
        Files.createDirectories(dir.resolve(file).getParent());
        Files.writeString(dir.resolve(file), text);
    }

    @Test
    void nickIsShownAndKeptAcrossRestarts() throws Exception {
        assertTrue(serve("Alice /nick &6Ally", "Alice hi").contains("[to Alice] Nickname set to: &6Ally\nAlly » hi\n"));
        // This is a fresh process in the same directory, so the nickname can only come from what
        // the first run stored.
        assertTrue(serve("Alice hi").contains("\nAlly » hi"));
    }

    @Test
    void delnickRemovesTheNickname() throws Exception {
        assertTrue(serve("Alice /nick Ally", "Alice /delnick", "Alice hi").contains("[to Alice] Your nickname has been removed.\nAlice » hi"));
    }

    @Test
    void chatIsRebuiltFromTheFormatWithLuckPermsRanks() throws Exception {
        String out = serve("Alice hello &cworld&#00FF00");
        assertTrue(out.contains("[EpicChat] LuckPerms not found") && out.contains("\nAlice » hello world\n"));
        // Main prints the plain "<name> text" line only when no listener cancelled the chat event.
        assertTrue(!out.contains("<Alice>"));
        write("luckperms.properties", "Alice.prefix=&c[Admin] \nAlice.suffix=&7*");
        assertTrue(serve("Alice hi", "Bob hi").contains("\n[Admin] Alice* » hi\nBob » hi"));
    }

    @Test
    void configChangesTheFormatAndTurnsOffNicknamesAndCodes() throws Exception {
        // Each write replaces the whole file, so settings from earlier writes go back to their
        // defaults.
        write("config/epicchat-common.toml", "enableLegacyCodes = false");
        // With legacy codes off, &c stays, and so do the &8 and &r of the default format. The hex
        // code is still removed.
        assertTrue(serve("Alice a&cb&#00FF00c").contains("\nAlice &8»&r a&cbc"));
        write("config/epicchat-common.toml", "enableHexCodes = false");
        assertTrue(serve("Alice a&cb&#00FF00c").contains("\nAlice » ab&#00FF00c"));
        write("config/epicchat-common.toml", "chatFormat = \"[%name%] %message%\"\nenableNicknames = false");
        assertTrue(serve("Alice /nick Ally", "Alice hi").contains("\n[Alice] hi"));
    }

    @Test
    void nickWithoutTextAndBrokenNicknameFileAreReported() throws Exception {
        assertTrue(serve("Alice /nick").contains("[to Alice] Unknown or incomplete command: /nick"));
        write("world/epicchat/nicknames.json", "not json");
        String out = serve("Alice hi");
        assertTrue(out.contains("[EpicChat] Failed to load nicknames") && out.contains("\nAlice » hi"));
    }
}

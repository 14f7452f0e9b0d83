package me.priteria.ntrash;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.priteria.ntrash.methods.YAML;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks the update message for a newer version, the same version, a failed check and a disabled
 * check. A file in a temporary folder answers in place of the web address.
 */
class UpdaterTest extends ServerTest {

    @TempDir
    File updates;

    /** The update address answers this version for the plug-in's resource id. */
    void answer(String version) throws IOException {
        // The file name is the base "v" with the resource id appended, the same way Updater builds
        // its address.
        Files.write(new File(updates, "v24354").toPath(), version.getBytes(StandardCharsets.UTF_8));
        System.setProperty("ntrash.updater.url", new File(updates, "v").toURI().toString());
    }

    @Test
    void newerVersionIsToldToTheConsoleAndToJoiningPlayers() throws IOException {
        answer("2.0");
        assertEquals("[nTrash] Version 2.0 is available.\n", waitSeconds(1));
        assertEquals("Alex joined the game\n[Alex] [nTrash] Version 2.0 is available.\n", type("join Alex ntrash.updater"));
    }

    @Test
    void sameVersionNoAnswerAndDisabledCheck() throws Exception {
        answer("1.0");
        assertEquals("[nTrash] This is the newest version.\n", waitSeconds(1));
        // boot() points the address at a missing file again, so this check fails.
        boot();
        assertEquals("[nTrash] The update check failed.\n", waitSeconds(1));
        YAML.put(consoleYML, "updater.enabled", false);
        start();
        assertEquals("", waitSeconds(1));
        assertEquals("Alex joined the game\n", type("join Alex ntrash.updater"));
    }
}

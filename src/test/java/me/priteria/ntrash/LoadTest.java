/*
 * Checks the start-up lines and the two files written under plugins/nTrash. It then checks that a
 * prefix edited in console.yml is used after a restart in the enable, disable and command
 * messages.
 */
package me.priteria.ntrash;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import me.priteria.ntrash.methods.YAML;

import org.junit.jupiter.api.Test;

class LoadTest extends ServerTest {

    @Test
    void loadWritesTheFilesOnceAndRegistersTheCommands() throws Exception {
        assertEquals("Loading nTrash 1.0\n[nTrash] Loading.\n[nTrash] Enabled.\n", output.toString());
        String[] files = new File("plugins/nTrash").list();
        Arrays.sort(files);
        assertArrayEquals(new String[] {"console.yml", "players.yml"}, files);
        // A path joined with a backslash would show up here as a single file name on systems that
        // do not treat it as a separator.
        assertFalse(Arrays.stream(new File(".").list()).anyMatch(name -> name.contains("\\")));

        YAML.put(consoleYML, "prefix", "[edited] ");
        output.reset();
        // Unlike boot(), start() reboots without deleting console.yml, so the edited prefix is
        // read back in.
        start();
        assertTrue(output.toString().endsWith("[edited] Enabled.\n"));
        output.reset();
        server.shutdown();
        assertEquals("[edited] Disabled.\n", output.toString());

        type("join Alex *");
        assertTrue(type("Alex /truck").startsWith("[Alex] [edited] Commands:"));
        assertTrue(type("Alex /container").contains("Alex opens \"Container\""));
        assertTrue(type("Alex close", "Alex /trash").contains("Alex opens \"Trash of Alex\""));
    }
}

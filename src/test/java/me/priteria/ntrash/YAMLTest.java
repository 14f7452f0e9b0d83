/*
 * Puts, reads, creates and deletes dotted paths in a YAML file through the YAML helper.
 */
package me.priteria.ntrash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;

import me.priteria.ntrash.methods.YAML;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class YAMLTest {

    @Test
    void pathsArePutReadDeletedAndCreatedInTheFile(@TempDir File folder) throws IOException {
        File file = new File(folder, "test.yml");
        // The file starts out empty.
        file.createNewFile();
        // A created section counts as set for checkPath, even while it is empty.
        YAML.createPath(file, "players.Alex");
        assertTrue(YAML.checkPath(file, "players.Alex"));
        YAML.put(file, "truck.msg", true);
        YAML.put(file, "truck.time", 60);
        assertEquals(true, YAML.get(file, "truck.msg"));
        assertEquals(60, YAML.get(file, "truck.time"));
        // Deleting truck.msg leaves its sibling truck.time in place.
        YAML.deletePath(file, "truck.msg");
        assertFalse(YAML.checkPath(file, "truck.msg"));
        assertTrue(YAML.checkPath(file, "truck.time"));
    }
}

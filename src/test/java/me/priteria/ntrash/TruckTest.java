/*
 * Checks that /truck settings are told to the sender and written into console.yml at once, and
 * that wrong input is refused or leaves the defaults. It also runs the scheduler through whole
 * truck rounds to see which bins get emptied and who is told.
 */
package me.priteria.ntrash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.priteria.ntrash.methods.YAML;

import org.junit.jupiter.api.Test;

class TruckTest extends ServerTest {

    @Test
    void truckSettingsAreWrittenIntoConsoleYml() {
        type("join Alex *");
        assertTrue(type("Alex /truck container true").startsWith("[Alex] [nTrash] The truck now empties the container.\n"));
        // Setting a value it already has is reported with "already".
        assertTrue(type("Alex /truck container true").startsWith("[Alex] [nTrash] The truck already empties the container.\n"));
        assertEquals(true, YAML.get(consoleYML, "truck.container"));
        assertTrue(type("Alex /truck msg false").startsWith("[Alex] [nTrash] Players are now not told when the truck comes.\n"));
        assertEquals(false, YAML.get(consoleYML, "truck.msg"));
        // A line without a player's name sets the timer as the console.
        assertEquals("[nTrash] The truck now comes every 60 seconds.\n", type("truck timer 60"));
        assertEquals(60, YAML.get(consoleYML, "truck.time"));
    }

    @Test
    void truckRefusesWrongInput() {
        type("join Alex *", "join Bo");
        assertTrue(type("Alex /truck container yes").startsWith("[Alex] [nTrash] Use true or false.\n"));
        assertTrue(type("Bo /truck container true").startsWith("[Bo] [nTrash] You may not use /truck container <true|false>.\n"));
        assertTrue(type("Alex /truck timer").startsWith("[Alex] [nTrash] Commands:\n"));
        assertTrue(type("Alex /truck drive now").startsWith("[Alex] [nTrash] Commands:\n"));
        type("Alex /truck timer abc");
        // A timer that is not a number leaves the defaults written at load: 300 seconds, with the
        // container not emptied.
        assertEquals(300, YAML.get(consoleYML, "truck.time"));
        assertEquals(false, YAML.get(consoleYML, "truck.container"));
    }

    @Test
    void garbageTruckEmptiesTheBinsEveryRound() {
        type("join Alex *", "Alex /trash", "Alex put IRON_INGOT", "Alex close", "Alex /container", "Alex put COBBLESTONE", "Alex close");
        assertFalse(waitSeconds(299).contains("garbage truck"));
        // waitSeconds ticks 20 times a second, so 299 seconds stay quiet and the 300th empties
        // only the trash, because container emptying is off by default.
        assertEquals("[Alex] The garbage truck has emptied the trash.\n", waitSeconds(1));
        assertTrue(type("Alex /trash").contains("Alex opens \"Trash of Alex\": []"));
        assertTrue(type("Alex close", "Alex /container").contains("Alex opens \"Container\": [1 COBBLESTONE]"));

        type("Alex close", "truck container true", "truck msg false");
        // With container emptying on and messages off, the next round empties the container
        // silently.
        assertEquals("", waitSeconds(300));
        assertTrue(type("Alex /container").contains("Alex opens \"Container\": []"));
    }
}

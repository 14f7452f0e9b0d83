/*
 * Drives /trash and /container through console lines. A player's own trash keeps its items after
 * closing, and another player's trash opens with ntrash.trash.others. The shared container shows
 * one player's items to the next. Refusals for missing permissions, the console and extra
 * arguments are checked as well.
 */
package me.priteria.ntrash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TrashTest extends ServerTest {

    @Test
    void ownTrashKeepsItsItemsOnceClosed() {
        type("join Alex *");
        assertEquals("[Alex] [nTrash] Your trash is open.\nAlex opens \"Trash of Alex\": []\n", type("Alex /trash"));
        // Putting items prints nothing, and closing one's own trash gives the single closed
        // message.
        assertEquals("[Alex] [nTrash] Your trash is closed.\n", type("Alex put IRON_INGOT 3", "Alex close"));
        assertTrue(type("Alex /trash").contains("Alex opens \"Trash of Alex\": [3 IRON_INGOT]"));
    }

    @Test
    void trashRefusesPlayersWithoutPermissionTheConsoleAndExtraArguments() {
        type("join Bo", "join Alex *");
        assertEquals("[Bo] [nTrash] You may not use /trash.\n", type("Bo /trash"));
        assertTrue(type("Bo /trash Alex").startsWith("[Bo] [nTrash] You may not use /trash <player>.\n"));
        // No player's name comes first, so the line runs trash as a console command.
        assertEquals("[nTrash] Only players can use /trash.\n", type("trash"));
        assertTrue(type("trash Alex").startsWith("[nTrash] Only players can use /trash <player>.\n"));
        // Two arguments match no form of the command, so the plug-in lists its commands.
        assertTrue(type("Alex /trash a b").startsWith("[Alex] [nTrash] Commands:\n[Alex]  - /trash\n[Alex]  - /trash <player>\n"));
    }

    @Test
    void othersTrashOpensAndClosesUnderItsOwner() {
        type("join Alex *", "join Cy ntrash.trash.others", "Alex /trash", "Alex put IRON_INGOT", "Alex close");
        assertTrue(type("Cy /trash Alex").startsWith("[Cy] [nTrash] The trash of Alex is open.\nCy opens \"Trash of Alex\": [1 IRON_INGOT]\n"));
        // Cy's cobblestone lands in Alex's trash, as the next assertion shows beside Alex's iron.
        assertEquals("[Cy] [nTrash] The trash of Alex is closed.\n", type("Cy put COBBLESTONE", "Cy close"));
        assertTrue(type("Alex /trash Alex").startsWith("[Alex] [nTrash] Your trash is open.\nAlex opens \"Trash of Alex\": [1 IRON_INGOT, 1 COBBLESTONE]\n"));
        // A name with no trash gets an answer that names that player.
        assertTrue(type("Cy /trash Nobody").startsWith("[Cy] [nTrash] Nobody has no trash.\n"));
    }

    @Test
    void containerIsSharedAndOnlyForPlayersWithPermission() {
        type("join Alex *", "join Bo ntrash.container", "join Cy");
        assertEquals("[Alex] [nTrash] The container is open.\nAlex opens \"Container\": []\n", type("Alex /container"));
        assertEquals("[Alex] [nTrash] The container is closed.\n", type("Alex put IRON_INGOT", "Alex close"));
        assertTrue(type("Bo /container").contains("Bo opens \"Container\": [1 IRON_INGOT]"));
        assertTrue(type("Bo /container now").startsWith("[Bo] [nTrash] Commands:\n"));
        // Cy joined with no permissions at all.
        assertTrue(type("Cy /container").startsWith("[Cy] [nTrash] You may not use /container.\n"));
        assertEquals("[nTrash] Only players can use /container.\n", type("container"));
    }
}

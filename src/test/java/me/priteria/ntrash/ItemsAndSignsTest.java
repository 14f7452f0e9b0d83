/*
 * Crafts the plug-in's container and trash items and right-clicks with them or on signs, all as
 * console lines, and compares what each player is told and whether the click is cancelled. Players
 * join with the words after their name as permissions, and Alex's '*' passes every check here.
 */
package me.priteria.ntrash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ItemsAndSignsTest extends ServerTest {

    /**
     * There are eight cells with a trailing space, so the test appends a ninth: iron in every cell
     * except the middle chest. With AIR as the ninth cell the ring breaks and no recipe matches.
     */
    static final String CONTAINER_RECIPE = "IRON_INGOT IRON_INGOT IRON_INGOT IRON_INGOT CHEST IRON_INGOT IRON_INGOT IRON_INGOT ";
    /**
     * Nine cells of cobblestone around a chest, with air in the top middle cell.
     */
    static final String TRASH_RECIPE = "COBBLESTONE AIR COBBLESTONE COBBLESTONE CHEST COBBLESTONE COBBLESTONE COBBLESTONE COBBLESTONE";

    @Test
    void customItemsAreCraftedAndOpenTheContainerAndTheTrash() {
        type("join Alex *");
        assertEquals("[Alex] No recipe matches.\n", type("Alex craft " + CONTAINER_RECIPE + "AIR"));
        assertEquals("Alex holds 1 CHEST \"Container\"\n", type("Alex craft " + CONTAINER_RECIPE + "IRON_INGOT"));
        // Clicking air while holding the crafted item opens the container, and the plug-in cancels
        // the click.
        assertEquals("[Alex] [nTrash] The container is open.\nAlex opens \"Container\": []\nAlex's click is cancelled\n", type("Alex click"));
        type("Alex close", "Alex craft " + TRASH_RECIPE);
        assertEquals("[Alex] [nTrash] Your trash is open.\nAlex opens \"Trash of Alex\": []\nAlex's click is cancelled\n", type("Alex click"));
    }

    @Test
    void customItemsNeedTheirOwnPermission() {
        type("join Bo ntrash.trash.item", "Bo craft " + CONTAINER_RECIPE + "IRON_INGOT");
        assertEquals("[Bo] [nTrash] You may not use the container.\nBo's click is cancelled\n", type("Bo click"));
        type("Bo craft " + TRASH_RECIPE);
        assertEquals("[Bo] [nTrash] Your trash is open.\nBo opens \"Trash of Bo\": []\nBo's click is cancelled\n", type("Bo click"));
        type("Bo close", "join Cy ntrash.container.item", "Cy craft " + TRASH_RECIPE);
        assertEquals("[Cy] [nTrash] You may not use the trash item.\nCy's click is cancelled\n", type("Cy click"));
    }

    @Test
    void signsOpenTheContainerAndTheTrashWithPermission() {
        type("join Alex *", "join Bo");
        // The sign's first line is empty and the tag sits on the second. No cancel line is printed
        // for sign clicks.
        assertEquals("[Alex] [nTrash] The container is open.\nAlex opens \"Container\": []\n", type("Alex click sign |[Container]||"));
        assertTrue(type("Alex close", "Alex click sign |[Trash]").endsWith("[Alex] [nTrash] Your trash is open.\nAlex opens \"Trash of Alex\": []\n"));
        assertEquals("[Bo] [nTrash] You may not use the container.\n", type("Bo click sign |[Container]"));
        assertEquals("[Bo] [nTrash] You may not use trash signs.\n", type("Bo click sign |[Trash]"));
        type("Alex close");
        // With the tag on the first line and text on the second, the click gives no output at all.
        assertEquals("", type("Alex click sign [Container]|Hello"));
    }
}

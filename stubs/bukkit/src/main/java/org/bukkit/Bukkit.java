// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    /**
     * The owner is ignored here, whereas Bukkit keeps it as the inventory's holder.
     */
    public static Inventory createInventory(Player owner, InventoryType type, String title) {
        return new Inventory(type.getDefaultSize(), title);
    }

    public static Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }
}

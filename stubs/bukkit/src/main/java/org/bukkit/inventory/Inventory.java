// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

    private final int size;
    private final String title;
    private final List<ItemStack> contents = new ArrayList<>();

    public Inventory(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void clear() {
        contents.clear();
    }

    /** Each stack takes a slot of its own while there is one free. */
    public void addItem(ItemStack item) {
        if (contents.size() < size) {
            contents.add(item);
        }
    }

    @Override
    public String toString() {
        return contents.toString();
    }
}

/*
 * Shared helpers that turn YAML entries into chat text, custom items and their crafting recipes,
 * and that run the repeating garbage truck, which empties the stored trash chests and, if
 * configured, the shared container.
 */
package me.priteria.ntrash.methods;

import java.io.File;
import java.util.Arrays;

import me.priteria.ntrash.main.Redirectioner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {


    /**
     * Reads the value at path, replaces every %p with Redirectioner.prefix when prefix is true or
     * with nothing otherwise, then turns &-codes into chat colours; for example "%p&aOpened" with
     * prefix "[T] " becomes "[T] " followed by a green "Opened".
     */
    static public String getReplaced(File file, String path, boolean prefix) {
        String string = "";

        if (prefix) {
            string = Redirectioner.prefix;
        }

        return ChatColor.translateAlternateColorCodes('&', YAML.get(file, path).toString().replaceAll("%p", string));
    }


    public static ItemStack item(String type) {

        // Material.valueOf needs the exact enum name, such as DIAMOND, and throws
        // IllegalArgumentException otherwise.
        ItemStack item = new ItemStack(Material.valueOf(YAML.get(Redirectioner.playersYML, "customitem." + type + ".item").toString()), 1); //new item (type) from customitems item
        ItemMeta meta = item.getItemMeta(); //metadata of new item
        meta.setDisplayName(Utils.getReplaced(Redirectioner.playersYML, "customitem." + type + ".name", false)); //set name for item
        // The lore entry becomes a single lore line.
        meta.setLore(Arrays.asList(Utils.getReplaced(Redirectioner.playersYML, "customitem." + type + ".lore", false))); //setting lore for item
        item.setItemMeta(meta); //setting metadata to item and returning item

        return item;
    }

    public static ShapedRecipe itemRecipe(String type) {

        // Each call to item builds a fresh result stack from the current config.
        ShapedRecipe shape = new ShapedRecipe(item(type));
        // The keys '1' to '9' lay out the grid row by row, so n1 is the top-left slot, n5 the
        // centre and n9 the bottom-right.
        shape.shape("123", "456", "789");

        for (int i = 1; i <= 9; i++) {
            String material = YAML.get(Redirectioner.playersYML, "customitem." + type + ".recipe.n" + i).toString();
            // AIR entries are skipped, which leaves that key without an ingredient so its slot
            // must stay empty.
            if (!material.equals("AIR")) {
                shape.setIngredient(Integer.toString(i).charAt(0), Material.valueOf(material));
            }
        }

        return shape;
    }


    public static void garbageTruck() {
        // Clearing the map discards the stored items and makes every player's next trash open
        // create a new empty chest.
        Redirectioner.trash.clear(); //cleaning trash content
        if (YAML.get(Redirectioner.consoleYML, "truck.msg").equals(true)) { //check notify setting into config
            for (Player player : Bukkit.getServer().getOnlinePlayers()) { //sending message to players
                player.sendMessage(YAML.get(Redirectioner.playersYML, "truck.takegarbage.msg").toString());
            }
        }
        if (YAML.get(Redirectioner.consoleYML, "truck.container").equals(true)) { //check container clear setting into config
            Redirectioner.container.clear();
        }

        // The truck reschedules itself after each run and rereads truck.time each time, so a
        // changed interval applies from the next cycle.
        Bukkit.getServer().getScheduler().runTaskLater(Redirectioner.getPlugin(Redirectioner.class), () -> garbageTruck(), Integer.parseInt(YAML.get(Redirectioner.consoleYML, "truck.time").toString()) * 20L);
    }
}

/*
 * Plugin entry point that prepares the config files, the shared inventory, the custom items and
 * the timers, and keeps that state in static fields read by the listener, the commands and Utils.
 * onLoad copies the bundled YAML defaults out and builds the container before onEnable registers
 * commands, the listener and recipes, so all of these can rely on the files and the container
 * existing. onEnable also schedules an optional update check and the first garbageTruck run, which
 * then reschedules itself.
 */
package me.priteria.ntrash.main;

import static me.priteria.ntrash.methods.Utils.garbageTruck;
import static me.priteria.ntrash.methods.Utils.getReplaced;
import static me.priteria.ntrash.methods.Utils.item;
import static me.priteria.ntrash.methods.Utils.itemRecipe;

import java.io.File;
import java.util.HashMap;

import me.priteria.ntrash.actions.Container;
import me.priteria.ntrash.actions.Trash;
import me.priteria.ntrash.actions.Truck;
import me.priteria.ntrash.methods.Updater;
import me.priteria.ntrash.methods.YAML;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Redirectioner extends JavaPlugin {

    /**
     * These paths are relative to the server's working directory; "/" serves on Windows too.
     */
    public static final File pluginFolder = new File("plugins/nTrash");
    public static final File consoleYML = new File(pluginFolder.getPath() + "/console.yml");
    public static final File playersYML = new File(pluginFolder.getPath() + "/players.yml");
    /**
     * Looked up when the class is initialised, so the server must already exist; every console
     * notice goes through it.
     */
    public static final ConsoleCommandSender csender = Bukkit.getServer().getConsoleSender();
    /**
     * One 54-slot inventory shared by all players, emptied by garbageTruck when truck.container is
     * true.
     */
    public static Inventory container;
    public static String prefix;
    public static String version;
    public static boolean updateavailable;
    /**
     * Each player's trash chest, put here by EventRegister when it is closed and read back on the
     * next open; garbageTruck clears the whole map, so every player then gets a fresh chest.
     */
    public static HashMap<Player, Inventory> trash = new HashMap<>();
    public static ItemStack containerItem;
    public static ItemStack trashItem;
    /**
     * Set in onEnable; decides whether messages to players get the prefix in place of %p.
     */
    public static boolean userprefix;

    /**
     * Runs on the asynchronous task scheduled by onEnable and leaves updateavailable and version
     * for onJoin to report; version is set only when an update exists.
     */
    public void checkUpdate() {
        Updater updater = new Updater(this, 24354);
        Updater.UpdateResult result = updater.getResult();
        switch (result) {
            case FAIL_SPIGOT:
                csender.sendMessage(getReplaced(consoleYML, "updater.error", true));
                updateavailable = false;
                break;
            case NO_UPDATE:
                csender.sendMessage(getReplaced(consoleYML, "updater.updated", true));
                updateavailable = false;
                break;
            case UPDATE_AVAILABLE:
                csender.sendMessage(getReplaced(consoleYML, "updater.available", true).replaceAll("%v", updater.getVersion()));
                updateavailable = true;
                version = updater.getVersion();
                break;
        }
    }

    @Override
    public void onLoad() {
        // mkdir creates only the last folder and leaves an existing one alone; generateYAML then
        // writes each default file only when it is missing, so edited configs are kept.
        pluginFolder.mkdir();
        YAML.generateYAML("console.yml", consoleYML); //generating YAML file - check : YAML
        YAML.generateYAML("players.yml", playersYML);
        // prefix must be set before any getReplaced call with true, so it is read right after the
        // files exist.
        prefix = YAML.get(consoleYML, "prefix").toString(); //getting prefix from yml file
        // userprefix is read straight from the file here because the static field is filled only
        // later, in onEnable; the null owner means the inventory has no holder.
        container = Bukkit.createInventory(null, 54, getReplaced(playersYML, "container.guiname", Boolean.parseBoolean(YAML.get(consoleYML, "userprefix").toString()))); //creating container inventory
        csender.sendMessage(getReplaced(consoleYML, "onLoad", true)); //Notifing user.
    }

    @Override
    public void onEnable() {
        this.getCommand("trash").setExecutor(new Trash()); //registering commands
        this.getCommand("container").setExecutor(new Container());
        this.getCommand("truck").setExecutor(new Truck());
        Bukkit.getServer().getPluginManager().registerEvents(new EventRegister(), this); //registering event listener - EventRegister
        containerItem = item("container"); //getting customizable items
        trashItem = item("trash");
        userprefix = Boolean.parseBoolean(YAML.get(consoleYML, "userprefix").toString()); //getting use prefix boolean
        Bukkit.getServer().addRecipe(itemRecipe("container")); //register container recipe
        Bukkit.getServer().addRecipe(itemRecipe("trash")); //register trash recipe
        if (YAML.get(consoleYML, "updater.enabled").equals(true)) {
            // The 20-tick delay is one second at the normal tick rate, and running asynchronously
            // keeps the check off the main server thread.
            this.getServer().getScheduler().runTaskLaterAsynchronously(this, () -> checkUpdate(), 20L); //checking for updates
        }
        // truck.time is in seconds and multiplied by 20 ticks per second, so 300 gives a first run
        // after 6000 ticks; Integer.parseInt throws on a non-integer value.
        Bukkit.getServer().getScheduler().runTaskLater(this, () -> garbageTruck(), Integer.parseInt(YAML.get(consoleYML, "truck.time").toString()) * 20L);  //start trash truck
        csender.sendMessage(getReplaced(consoleYML, "onEnable", true)); //notifying user
    }

    @Override
    public void onDisable() {
        csender.sendMessage(getReplaced(consoleYML, "onDisable", true));
    }
}

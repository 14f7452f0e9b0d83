/*
 * Reacts to player joins, inventory closes and right-clicks to run the trash and container
 * features. It reads message and title text from the YAML files through getReplaced and shares
 * state through Redirectioner's static fields. A right-click with a custom item or on a labelled
 * standing sign opens either the one shared container inventory or the clicker's own trash chest.
 * A fresh chest is created when the player has no entry in Redirectioner.trash, and the close
 * handler stores the chest under its owner so its items last until the garbage truck clears the
 * map. The join handler reports the update state that Redirectioner.checkUpdate leaves behind.
 */
package me.priteria.ntrash.main;

import static me.priteria.ntrash.methods.Utils.getReplaced;

import java.io.File;

import me.priteria.ntrash.methods.YAML;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;

public class EventRegister implements Listener {

    /**
     * These point at the same File objects Redirectioner builds, and YAML.get reloads the file on
     * each call, so the handlers always see the files' current contents.
     */
    private static final File consoleYML = Redirectioner.consoleYML;
    private static final File playersYML = Redirectioner.playersYML;


    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player joiner = event.getPlayer();
        // equals(true) compares the loaded object with a boxed Boolean, so only a YAML boolean
        // true passes and a quoted string "true" does not.
        if (joiner.hasPermission("ntrash.updater") && YAML.get(consoleYML, "updater.enabled").equals(true)) {
            // updateavailable is false until the asynchronous checkUpdate finishes, so a player
            // joining before then gets the "updated" message.
            if (Redirectioner.updateavailable) {
                joiner.sendMessage(getReplaced(consoleYML, "updater.available", Redirectioner.userprefix).replaceAll("%v", Redirectioner.version));
            } else {
                joiner.sendMessage(getReplaced(consoleYML, "updater.updated", Redirectioner.userprefix));
            }
        }
    }

    @EventHandler
    public void onInvClose(InventoryCloseEvent event) {
        Player closer = (Player) event.getPlayer();
        Inventory inv = event.getInventory();

        // Titles are matched by rebuilding the configured guiname: with guiname rendered as
        // "Trash: %u", Alex's own chest is titled "Trash: Alex", and closing it stores the
        // inventory under Alex so the next open reuses it.
        if (inv.getTitle().equals(getReplaced(playersYML, "trash.yourself.guiname", Redirectioner.userprefix).replaceAll("%u", closer.getName()))) {
            closer.sendMessage(getReplaced(playersYML, "trash.yourself.closed", Redirectioner.userprefix));
            Redirectioner.trash.put(closer, inv);
        } else if (inv.getTitle().startsWith(getReplaced(Redirectioner.playersYML, "trash.yourself.guiname", Redirectioner.userprefix).replaceAll("%u", "")) && !inv.getTitle().endsWith(closer.getName())) {
            // Stripping that prefix from the title leaves the owner's name, so "Trash: Alex"
            // yields "Alex", which fills %u here and is looked up as an online player on the next
            // line to key the stored inventory.
            closer.sendMessage(getReplaced(playersYML, "trash.others.closed", Redirectioner.userprefix).replaceAll("%u", inv.getTitle().replace(getReplaced(Redirectioner.playersYML, "trash.yourself.guiname", Redirectioner.userprefix).replaceAll("%u", ""), "")));
            Redirectioner.trash.put(Bukkit.getPlayer(inv.getTitle().replace(getReplaced(Redirectioner.playersYML, "trash.yourself.guiname", Redirectioner.userprefix).replaceAll("%u", ""), "")), inv);
        } else if (inv.getTitle().equals(getReplaced(playersYML, "container.guiname", Redirectioner.userprefix))) {
            closer.sendMessage(getReplaced(playersYML, "container.closed", Redirectioner.userprefix));
        }
    }

    @EventHandler
    public void interactEvent(PlayerInteractEvent event) {
        Player interacter = event.getPlayer();
        // Only right-clicks count; left-clicks and physical actions fall through with no effect.
        if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            // Item checks come before the sign check, so holding the container or trash item while
            // right-clicking a sign opens the item's inventory instead of the sign's.
            if (interacter.getInventory().getItemInMainHand().equals(Redirectioner.containerItem)) {
                // Cancelling stops the held custom item from doing its normal use, such as being
                // placed, whether or not the permission check passes.
                event.setCancelled(true);
                if (interacter.hasPermission("ntrash.container.item")) {
                    interacter.sendMessage(getReplaced(playersYML, "container.opened", Redirectioner.userprefix));
                    interacter.openInventory(Redirectioner.container);
                } else {
                    interacter.sendMessage(getReplaced(playersYML, "container.sign", Redirectioner.userprefix));
                }
            } else if (interacter.getInventory().getItemInMainHand().equals(Redirectioner.trashItem)) {
                event.setCancelled(true);
                if (interacter.hasPermission("ntrash.trash.item")) {
                    // With no stored chest, a new 27-slot chest titled with the player's name is
                    // opened; it enters the trash map only when closed, through onInvClose.
                    if (!Redirectioner.trash.containsKey(interacter)) {
                        interacter.sendMessage(getReplaced(playersYML, "trash.yourself.opened", Redirectioner.userprefix));
                        Inventory trashInv = Bukkit.createInventory(interacter, InventoryType.CHEST, getReplaced(playersYML, "trash.yourself.guiname", Redirectioner.userprefix).replaceAll("%u", interacter.getName()));
                        interacter.openInventory(trashInv);
                    } else {
                        interacter.sendMessage(getReplaced(playersYML, "trash.yourself.opened", Redirectioner.userprefix));
                        // Reopening the stored inventory shows whatever was left in it at the last
                        // close.
                        interacter.openInventory(Redirectioner.trash.get(interacter));
                    }
                } else {
                    interacter.sendMessage(getReplaced(playersYML, "trash.sign", Redirectioner.userprefix));
                }
            } else if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && event.getClickedBlock().getType().equals(Material.SIGN_POST)) {
                Sign sign = (Sign) event.getClickedBlock().getState();
                // The label passes through getReplaced, so the sign text must equal the
                // colour-translated label, with the prefix only when userprefix is on.
                if (sign.getLine(1).equals(getReplaced(playersYML, "signs.container", Redirectioner.userprefix))) {
                    if (interacter.hasPermission("ntrash.container.sign")) {
                        interacter.sendMessage(getReplaced(playersYML, "container.opened", Redirectioner.userprefix));
                        interacter.openInventory(Redirectioner.container);
                    } else {
                        interacter.sendMessage(getReplaced(playersYML, "container.sign", Redirectioner.userprefix));
                    }
                }
                // This is a separate if and not an else-if, so a sign whose line matches both
                // labels runs both blocks.
                if (sign.getLine(1).equals(getReplaced(playersYML, "signs.trash", Redirectioner.userprefix))) {
                    if (interacter.hasPermission("ntrash.trash.sign")) {
                        if (!Redirectioner.trash.containsKey(interacter)) {
                            interacter.sendMessage(getReplaced(playersYML, "trash.yourself.opened", Redirectioner.userprefix));
                            Inventory trashInv = Bukkit.createInventory(interacter, InventoryType.CHEST, getReplaced(playersYML, "trash.yourself.guiname", Redirectioner.userprefix).replaceAll("%u", interacter.getName()));
                            interacter.openInventory(trashInv);
                        } else {
                            interacter.sendMessage(getReplaced(playersYML, "trash.yourself.opened", Redirectioner.userprefix));
                            interacter.openInventory(Redirectioner.trash.get(interacter));
                        }
                    } else {
                        interacter.sendMessage(getReplaced(playersYML, "trash.yourself.sign", Redirectioner.userprefix));
                    }
                }
            }
        }
    }
}

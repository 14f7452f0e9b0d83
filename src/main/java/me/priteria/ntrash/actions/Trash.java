/*
 * Handles the trash command, which opens a chest inventory used as a trash bin, either the
 * sender's own or a named player's. The argument count picks the path: none opens the sender's
 * bin, one opens another player's bin from the shared Redirectioner.trash map, and more prints the
 * command list. Every reply text comes from playersYML through Utils.getReplaced with
 * Redirectioner.userprefix. The console has no inventory to open, so it only gets the onlyplayers
 * text, with %c naming the command form that matches its argument count.
 */
package me.priteria.ntrash.actions;

import java.io.File;

import me.priteria.ntrash.main.Redirectioner;
import me.priteria.ntrash.methods.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

@SuppressWarnings("deprecation")
public class Trash implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//called when using the command "Trash"
		File playersYML = Redirectioner.playersYML;
		
		if(!(sender instanceof Player)) {
			//console can't run the command as it is sent to a player in other methods.
			switch(args.length) {	
			// %c in the onlyplayers text gets the command form that matches the argument count;
			// with no arguments that is the own-bin command.
			case 0: Redirectioner.csender.sendMessage(Utils.getReplaced(Redirectioner.consoleYML, "onlyplayers", true).replaceAll("%c", Utils.getReplaced(playersYML, "trash.yourself.command", Redirectioner.userprefix)));
					break;
			case 1: Redirectioner.csender.sendMessage(Utils.getReplaced(Redirectioner.consoleYML, "onlyplayers", true).replaceAll("%c", Utils.getReplaced(playersYML, "trash.others.command", Redirectioner.userprefix)));
					break;
			// Two or more arguments fall back to the own-bin command text, while the player path
			// shows the full command list in that case.
			default: Redirectioner.csender.sendMessage(Utils.getReplaced(Redirectioner.consoleYML, "onlyplayers", true).replaceAll("%c", Utils.getReplaced(playersYML, "trash.yourself.command", Redirectioner.userprefix)));
					break;
			}
			
		}else {
			Player player = (Player) sender;
			
			switch(args.length) {
			case 0:
				//When only the command is executed opening his own invenotry 
				if(player.hasPermission("ntrash.trash.yourself")) {
					// A player with no entry in Redirectioner.trash gets a freshly created chest
					// inventory (27 slots, the CHEST default). This method does not add it to the
					// map, so each call without an entry builds a new one.
					if(!Redirectioner.trash.containsKey(player)) {
						player.sendMessage(Utils.getReplaced(playersYML, "trash.yourself.opened", Redirectioner.userprefix));
						// %u in the configured title becomes the sender's name, so a guiname of
						// "%u's trash" gives "Steve's trash" for Steve.
						Inventory trashInv = Bukkit.createInventory(player, InventoryType.CHEST, Utils.getReplaced(playersYML, "trash.yourself.guiname", Redirectioner.userprefix).replaceAll("%u", player.getName()));
						player.openInventory(trashInv);
					}else {
						player.sendMessage(Utils.getReplaced(playersYML, "trash.yourself.opened", Redirectioner.userprefix));
						player.openInventory(Redirectioner.trash.get(player));
					}
				}else {
					player.sendMessage(Utils.getReplaced(playersYML, "noperm", Redirectioner.userprefix).replaceAll("%c", Utils.getReplaced(playersYML, "trash.yourself.command", Redirectioner.userprefix)));
				}
			break;
			case 1:
				//WhenSender enters a user behind "/trash" will open the trash of that user
				if(player.hasPermission("ntrash.trash.others")) {
					// Bukkit.getPlayer searches only online players. A name that does not lead to
					// a map entry gets the noinv reply, with %u set to the name exactly as typed
					// rather than a resolved name.
					Player viewed = Bukkit.getPlayer(args[0]);
					if(!Redirectioner.trash.containsKey(viewed)) {
						player.sendMessage(Utils.getReplaced(playersYML, "trash.others.noinv", Redirectioner.userprefix).replaceAll("%u", args[0]));
					}else {
						//Checkes if the para 1 is equals to the sender's username
						if(args[0].equals(player.getName())) {
							// The name check is exact and case-sensitive, while Bukkit.getPlayer
							// ignores case. Typing one's own name in other case therefore takes
							// the others branch, which still opens the sender's own bin because
							// viewed resolves to the sender.
							player.sendMessage(Utils.getReplaced(playersYML, "trash.yourself.opened", Redirectioner.userprefix));
							player.openInventory(Redirectioner.trash.get(player));
						}else {
							player.sendMessage(Utils.getReplaced(playersYML, "trash.others.opened", Redirectioner.userprefix).replaceAll("%u", viewed.getName()));
							player.openInventory(Redirectioner.trash.get(viewed));
						}
					}	
				}else {
					//No Permission for trash others
					player.sendMessage(Utils.getReplaced(playersYML, "noperm", Redirectioner.userprefix).replaceAll("%c", Utils.getReplaced(playersYML, "trash.others.command", Redirectioner.userprefix)));
				}
			break;
			// Two or more arguments list all six commands, each line prefixed by
			// commands.separator; the Container and Truck executors send the same block.
			default:
				//This is send to player when he entered more than 1 para, showing the list of commands
				player.sendMessage(Utils.getReplaced(playersYML, "commands.head", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "trash.yourself.command", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "trash.others.command", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.container", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.timer", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.msg", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "container.command", Redirectioner.userprefix));
			break;
			}
		}
		
			// Always true, as the messages above answer every use.
			return true;
	}

}

package me.priteria.ntrash.actions;

import java.io.File;

import me.priteria.ntrash.main.Redirectioner;
import me.priteria.ntrash.methods.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class Container implements CommandExecutor {

	/**
	 * Handles the container command. The console only gets the onlyplayers message, with %c filled
	 * from the container command text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//called when using the command "container"
		File playersYML = Redirectioner.playersYML;
		
		if(!(sender instanceof Player)) {
			//console can't run the command as it is sent to a player in other methods.
			Redirectioner.csender.sendMessage(Utils.getReplaced(Redirectioner.consoleYML, "onlyplayers", true)
					.replaceAll("%c", Utils.getReplaced(playersYML , "container.command", Redirectioner.userprefix)));
			
		}else {
			Player player = (Player) sender;
			// Any argument at all shows the command list instead of opening the container.
			if(args.length == 0) {
				//when this method is called opening the Inventory "Container"
				if(player.hasPermission("ntrash.container")) {
					player.sendMessage(Utils.getReplaced(playersYML, "container.opened", Redirectioner.userprefix)); 
					// Every player opens the same Inventory object from Redirectioner.container,
					// so all of them see and change the same contents.
					player.openInventory(Redirectioner.container);
				}else{
					player.sendMessage(Utils.getReplaced(playersYML, "noperm", Redirectioner.userprefix).replaceAll("%c", Utils.getReplaced(playersYML, "container.command", Redirectioner.userprefix)));
				}
			}else {
				//This is send to player when he entered any para, showing the list of commands
				player.sendMessage(Utils.getReplaced(playersYML, "commands.head", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "trash.yourself.command", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "trash.others.command", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.container", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.timer", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.msg", Redirectioner.userprefix));
				player.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "container.command", Redirectioner.userprefix));
			}
		}
		// Always returns true: the messages above answer every use, so Bukkit sends no usage text.
		return true;
	}
}

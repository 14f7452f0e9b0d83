/*
 * Lets any sender with the matching permission, the console included, change three truck settings
 * stored in consoleYML: the container flag, the truck.msg flag and the timer value. The input must
 * be exactly two arguments, a setting name and a value; any other count, or an unknown setting
 * name, prints the same command list as the other executors. Each branch first reads the current
 * value and answers with an "already" reply when it prints the same as the argument. Otherwise it
 * sends the set reply and then writes the new value with YAML.put.
 */
package me.priteria.ntrash.actions;

import java.io.File;

import me.priteria.ntrash.main.Redirectioner;
import me.priteria.ntrash.methods.Utils;
import me.priteria.ntrash.methods.YAML;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Truck implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//called when using the command "truck"
		File playersYML = Redirectioner.playersYML;
		// consoleYML holds the settings that are read and written here, while playersYML only
		// supplies the reply texts.
		File consoleYML = Redirectioner.consoleYML;
		
		//All methods do the same but with another config key and everthing is split up into small messages
		if(args.length == 2) {
			//It has to have 2 para. 
			switch(args[0]) {
			case "container":
				//Checks if the sender has the permission.
				if(sender.hasPermission("ntrash.truck.container")) {
					// Only the exact lowercase words true and false are accepted; "TRUE" or "yes"
					// reach the nonbool reply and nothing is written.
					switch(args[1]){
						case "true":
							//The enable command is always related to the value in the config, it will first check the config if the Value is the same like para 2 = blocks to enable and disable under true and false
							if(Utils.getReplaced(consoleYML, "truck.container", Redirectioner.userprefix).equals(args[1])) {
								sender.sendMessage(Utils.getReplaced(playersYML, "truck.container.enabled.already", Redirectioner.userprefix));
							//If its not true it will change the value to true
							}else {
								sender.sendMessage(Utils.getReplaced(playersYML, "truck.container.enabled.set", Redirectioner.userprefix));
								// Boolean.valueOf stores a boolean rather than the typed text, so
								// the key keeps its boolean type for later reads.
								YAML.put(consoleYML, "truck.container", Boolean.valueOf(args[1]));
							}
						break;
						case "false":
							if(Utils.getReplaced(consoleYML, "truck.container", Redirectioner.userprefix).equals(args[1])) {
								sender.sendMessage(Utils.getReplaced(playersYML, "truck.container.disabled.already", Redirectioner.userprefix));
							}else {
								sender.sendMessage(Utils.getReplaced(playersYML, "truck.container.disabled.set", Redirectioner.userprefix));
								YAML.put(consoleYML, "truck.container", Boolean.valueOf(args[1]));
							}
						break;
						default:
							sender.sendMessage(Utils.getReplaced(playersYML, "truck.container.nonbool", Redirectioner.userprefix));
						break;
					}
					
				}else {
					// This noperm reply reads the %c command text raw with YAML.get, while the
					// other noperm replies pass it through Utils.getReplaced.
					sender.sendMessage(Utils.getReplaced(playersYML, "noperm", Redirectioner.userprefix).replaceAll("%c", YAML.get(playersYML, "truck.command.container").toString()));
				}
			break;
			case "msg":
				if(sender.hasPermission("ntrash.truck.msg")) {
					switch(args[1]){
						case "true":
							// Unlike the container branch, this one reads the current value with
							// YAML.get and compares its toString form, so it matches when the
							// stored value prints exactly as true or false.
							if(YAML.get(consoleYML, "truck.msg").toString().equals(args[1])) {
								sender.sendMessage(Utils.getReplaced(playersYML, "truck.takegarbage.enabled.already", Redirectioner.userprefix));
							}else {
								sender.sendMessage(Utils.getReplaced(playersYML, "truck.takegarbage.enabled.set", Redirectioner.userprefix));
								YAML.put(consoleYML, "truck.msg", Boolean.valueOf(args[1]));
							}
						break;
						case "false":
							if(YAML.get(consoleYML, "truck.msg").toString().equals(args[1])) {
								sender.sendMessage(Utils.getReplaced(playersYML, "truck.takegarbage.disabled.already", Redirectioner.userprefix));
							}else {
								sender.sendMessage(Utils.getReplaced(playersYML, "truck.takegarbage.disabled.set", Redirectioner.userprefix));
								YAML.put(consoleYML, "truck.msg", Boolean.valueOf(args[1]));
							}
						break;
						default:
							// An invalid value for msg gets the container's nonbool text, because
							// no msg-specific key is used for it.
							sender.sendMessage(Utils.getReplaced(playersYML, "truck.container.nonbool", Redirectioner.userprefix));
						break;
					}
					
				}else {
					sender.sendMessage(Utils.getReplaced(playersYML, "noperm", Redirectioner.userprefix).replaceAll("%c", Utils.getReplaced(playersYML, "truck.command.msg", Redirectioner.userprefix)));
				}
			break;
			case "timer":
				// The permission checked here is ntrash.truck.timeset, although the command word
				// is timer.
				if(sender.hasPermission("ntrash.truck.timeset")) {
					//Converts the para to int, so the config will later have a int on that key
					if(YAML.get(consoleYML, "truck.time").toString().equals(args[1])) {
						// Integer.valueOf runs while the reply is being built, so a non-numeric
						// argument such as abc throws NumberFormatException before any message is
						// sent or anything is written.
						sender.sendMessage(Utils.getReplaced(playersYML, "truck.timer.already", Redirectioner.userprefix).replaceAll("%t", String.valueOf(Integer.valueOf(args[1]))));
					}else {
						sender.sendMessage(Utils.getReplaced(playersYML, "truck.timer.set", Redirectioner.userprefix).replaceAll("%t", String.valueOf(Integer.valueOf(args[1]))));
						YAML.put(consoleYML, "truck.time", Integer.valueOf(args[1]));
					}
					
				}else {
					sender.sendMessage(Utils.getReplaced(playersYML, "noperm", Redirectioner.userprefix).replaceAll("%c", Utils.getReplaced(playersYML, "truck.command.timer", Redirectioner.userprefix)));
				}
			break;
			
			// Two arguments with an unknown first word still get the full command list.
			default:
				sender.sendMessage(Utils.getReplaced(playersYML, "commands.head", Redirectioner.userprefix));
				sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "trash.yourself.command", Redirectioner.userprefix));
				sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "trash.others.command", Redirectioner.userprefix));
				sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.container", Redirectioner.userprefix));
				sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.timer", Redirectioner.userprefix));
				sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.msg", Redirectioner.userprefix));
				sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "container.command", Redirectioner.userprefix));
			break;
			}
		}else {
			sender.sendMessage(Utils.getReplaced(playersYML, "commands.head", Redirectioner.userprefix));
			sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "trash.yourself.command", Redirectioner.userprefix));
			sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "trash.others.command", Redirectioner.userprefix));
			sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.container", Redirectioner.userprefix));
			sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.timer", Redirectioner.userprefix));
			sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "truck.command.msg", Redirectioner.userprefix));
			sender.sendMessage(Utils.getReplaced(playersYML, "commands.separator", Redirectioner.userprefix) + Utils.getReplaced(playersYML, "container.command", Redirectioner.userprefix));
		}
		// Always true, as the messages above answer every use.
		return true;
	}
}

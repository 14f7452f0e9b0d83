package me.priteria.ntrash.methods;

import java.io.File;
import java.util.Arrays;

import me.priteria.ntrash.main.Redirectioner;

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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EventRegister implements Listener {
	
	private static final File consoleYML = Redirectioner.consoleYML;
	private static final File playersYML = Redirectioner.playersYML;
	
	//tells permitted players on join whether an update is available
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player joiner = event.getPlayer();
		
		//if joiner got the permission and if updater is enabled in the config.yml
		if(joiner.hasPermission("ntrash.updater") && YAML.getBoolean(consoleYML, "updater.enabled")) {
			
			if(Redirectioner.updateavailable) {
				//message
				joiner.sendMessage(YAML.getString(consoleYML, "updater.available", "").replaceAll("%v", Redirectioner.version));
			}
			else {
				//message
				joiner.sendMessage(YAML.getString(consoleYML, "updater.updated", ""));
			}
		}
	}

	//get, if a special Inventory was close, actions
	@EventHandler
	public void onInvClose(InventoryCloseEvent event) {
		
		Player closer = (Player) event.getPlayer();
		Inventory inv = event.getInventory();
		
		// Matches only the closer's own trash, because the title has %u replaced by the closer's
		// name.
		if(inv.getTitle().equals(YAML.getString(playersYML, "trash.yourself.guiname", "").replaceAll("%u", closer.getName()))) {
			closer.sendMessage(YAML.getString(playersYML, "trash.yourself.closed", ""));
			// Storing the closed inventory lets a later trash sign click reopen the same contents
			// instead of an empty chest.
			Redirectioner.trash.put(closer, inv);
		}
		else if(inv.getTitle().startsWith(YAML.getString(Redirectioner.playersYML, "trash.yourself.guiname", "").replaceAll("%u", "")) && !inv.getTitle().endsWith(closer.getName())) {
			// Removing the guiname prefix (with %u blanked) from the title leaves the owner's
			// name, which is used in the message and as the player to store this trash under.
			closer.sendMessage(YAML.getString(playersYML, "trash.others.closed", "").replaceAll("%u", inv.getTitle().replace(YAML.getString(Redirectioner.playersYML, "trash.yourself.guiname", "").replaceAll("%u", ""), "")));
			// This writes another player's trash back under its owner, so their next sign click
			// shows the contents as left by whoever closed it.
			Redirectioner.trash.put(Bukkit.getPlayer(inv.getTitle().replace(YAML.getString(Redirectioner.playersYML, "trash.yourself.guiname", "").replaceAll("%u", ""), "")), inv);
		}
		else if(inv.getTitle().equals(YAML.getString(playersYML, "container.guiname", ""))) {
			closer.sendMessage(YAML.getString(playersYML, "container.closed", ""));
		}
	}
	
	//interact event for signs
	@EventHandler
	public void interactEvent(PlayerInteractEvent event) {
		
		Player interacter = event.getPlayer();
		
		//if interacter rightclicks
		if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			
			//custom item bin
			ItemStack iBin = new ItemStack(Material.valueOf(YAML.getString(playersYML, "customitem.item", "")), 1);
			// The reference item is rebuilt from the config on every right click. ItemStack
			// equality also checks amount and meta, so only a single item with exactly this name
			// and one lore line matches.
			ItemMeta mBin = iBin.getItemMeta();
			mBin.setDisplayName(YAML.getString(playersYML, "customitem.name", ""));
			mBin.setLore(Arrays.asList(YAML.getString(playersYML, "customitem.lore", "")));
			iBin.setItemMeta(mBin);
			
			//if interacter holds the custom item bin in his main hand
			if(interacter.getInventory().getItemInMainHand().equals(iBin)) {
				
				//cancel block interaction
				event.setCancelled(true);
				
				//if interacter got the permission to use it or not
				if(interacter.hasPermission("ntrash.container.item")) {
					interacter.sendMessage(YAML.getString(playersYML, "container.opened", ""));
					// Every player opens the same shared container inventory.
					interacter.openInventory(Redirectioner.container);
				}
				else {
					interacter.sendMessage(YAML.getString(playersYML, "container.sign", ""));
				} 
			}
			//if not, he has probably clicked a sign
			else if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && event.getClickedBlock().getType().equals(Material.SIGN_POST)) {
				// The cast relies on the SIGN_POST check above, so only standing signs are
				// handled. getLine(1) is the second line of the sign.
				Sign sign = (Sign) event.getClickedBlock().getState();
				
				//if sign is register as a "container" sign
				if(sign.getLine(1).equals(YAML.getString(playersYML, "signs.container", ""))) {
					
					//if interacter got the permission to use it or not
					if(interacter.hasPermission("ntrash.container.sign")) {
						interacter.sendMessage(YAML.getString(playersYML, "container.opened", ""));
						interacter.openInventory(Redirectioner.container);
					}
					else {
						interacter.sendMessage(YAML.getString(playersYML, "container.sign", ""));
					}
				}
				
				//if sign is register as a "trash" sign
				if(sign.getLine(1).equals(YAML.getString(playersYML, "signs.trash", ""))) {
					
					//if interacter got the permission to use it or not
					if(interacter.hasPermission("ntrash.trash.sign")) {
						
						//if the interacter don't have a trash inventory he will get a new one else will the old one be sent
						if(!Redirectioner.trash.containsKey(interacter)) {
							interacter.sendMessage(YAML.getString(playersYML, "trash.yourself.opened", ""));
							// The new chest is not put into Redirectioner.trash here. It is kept only once
							// it is closed.
							Inventory trashInv = Bukkit.createInventory(interacter, InventoryType.CHEST, YAML.getString(playersYML, "trash.yourself.guiname", "").replaceAll("%u", interacter.getName()));
							interacter.openInventory(trashInv);
						}
						else {
							interacter.sendMessage(YAML.getString(playersYML, "trash.yourself.opened", ""));
							interacter.openInventory(Redirectioner.trash.get(interacter));
						}
					}
					else {
						interacter.sendMessage(YAML.getString(playersYML, "trash.yourself.sign", ""));
					}
				}
			}
		}
	}
}

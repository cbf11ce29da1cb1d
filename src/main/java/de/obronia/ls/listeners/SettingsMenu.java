/*
 * Opens a settings menu from a named comparator and handles the menu's buttons. The right-click
 * handler picks one of four menu builders from two states: whether the player's name is in
 * PlayerHider.invanish and whether the player is in fly_enabled. The click handler cancels each
 * click in the inventory titled by SettingsMenu.InventorName and dispatches on the clicked item's
 * display name. Visibility buttons go to Manager, while the fly buttons are handled here, where
 * fly_enabled is also kept up to date.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.main.Main;
import de.obronia.ls.methods.Invs;
import de.obronia.ls.utils.Manager;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SettingsMenu implements Listener{
	
	//String
	String settingsName = Main.instance.cfg.getString("JoinItems.Name.SettingsMenu").replaceAll("&", "§");
	
	/**
	 * Holds Player objects, unlike invanish, which holds names; only the two fly buttons below add
	 * or remove entries.
	 */
	public static ArrayList<Player> fly_enabled = new ArrayList<>();
	
	@EventHandler
	public void onInt(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(p.getItemInHand().getType() == Material.REDSTONE_COMPARATOR) {
				// Besides being a comparator, the item must carry settingsName as its display
				// name, compared ignoring case.
				if(e.getItem().getItemMeta().hasDisplayName() && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(settingsName)) {
					if(PlayerHider.invanish.contains(p.getName()) == false && fly_enabled.contains(p) == false) {
						//Standardinventar
						Invs.openSettings(p);
					} else {
						// The three remaining combinations are hidden and flying, hidden only, and
						// flying only, and each one calls a different Manager menu builder.
						if(PlayerHider.invanish.contains(p.getName()) && fly_enabled.contains(p)) {
							//Spieler versteckt, Fliegen aktiviert
							Manager.getSettingsWithDisabledPlayers(p);
						} else if(PlayerHider.invanish.contains(p.getName()) && fly_enabled.contains(p) == false) {
							//Nix aktiviert
							Manager.getSettingsWithDisabledAll(p);	
						} else if(PlayerHider.invanish.contains(p.getName()) == false && fly_enabled.contains(p)) {
							//Fliegen aktiviert
							Manager.getSettingsWithEnabledAll(p);
							
						} else {
							p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cEin Fehler ist aufgetaucht!");
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Only clicks in the settings menu count, and none takes its items out.
		if(!e.getInventory().getTitle().equals(Main.instance.cfg.getString("SettingsMenu.InventorName").replaceAll("&", "§"))) return;
		e.setCancelled(true);
		// Empty slots and items without a display name are ignored, but the click has already been
		// cancelled above.
		if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
		
		// Buttons are recognised by display name.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAlle Spieler sichtbar!")) {
			//Spieler Aus
			Manager.setPlayerOff(p);
		} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cKeine Spieler sichtbar!")) {
			//Spieler An
			Manager.setPlayerOn(p);
		} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFly aktiviert!")) {
			//Fly Aus
			if(p.hasPermission("lb.fly")) {
				p.setAllowFlight(false);
				p.setFlying(false);
				p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu kannst nun nicht mehr fliegen!");

				Manager.setFlyOff(p);
				
				// fly_enabled changes only after the permission check passes, so a denied click
				// leaves the menu state as it was.
				fly_enabled.remove(p);
			} else {
				p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!");
			}
		} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cFly deaktiviert!")) {
			//Fly An
			if(p.hasPermission("lb.fly")) {
				// Flight is allowed before setFlying(true) is called, because Bukkit rejects
				// putting a player into flight while flight is not allowed.
				p.setAllowFlight(true);
				p.setFlying(true);
				p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu kannst nun fliegen!");
				
				Manager.setFlyOn(p);
				
				fly_enabled.add(p);
			} else {
				p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!");
			}
		}
	}
    
}

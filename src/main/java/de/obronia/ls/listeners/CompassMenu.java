/*
 * Drives a compass navigator. Right-clicking with the configured compass opens the menu through
 * Invs.openCompass, and clicks inside the inventory titled Compass.InventorName are blocked and
 * mapped by item display name to /spawn or to /warp with a configured warp name. Both handlers
 * read their names from Main.instance.cfg at each event.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.main.Main;
import de.obronia.ls.methods.Invs;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class CompassMenu implements Listener{
	
	@EventHandler
	public void onInt(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// & is turned into §, the Minecraft colour-code character, so the name can match the
		// coloured display name on the item.
		String compassName = Main.instance.cfg.getString("JoinItems.Name.Compass")
				.replaceAll("&", "§");

		if (e.getAction() == Action.RIGHT_CLICK_AIR
				|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getType() == Material.COMPASS) {
				// The match ignores case; a compass without a custom name has a null display name,
				// which equalsIgnoreCase treats as no match, so plain compasses do nothing.
				if (compassName.equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
					Invs.openCompass(p);
				}
			}
		}
	}
	

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		   Player p = (Player)e.getWhoClicked();
		   // Only clicks in the navigator count, and none takes its items out.
		   if (!e.getInventory().getTitle().equals(Main.instance.cfg.getString("Compass.InventorName").replaceAll("&", "§"))) {
			   return;
		   }
		   // Cancelled before the empty-slot check, so clicks on empty slots or in the player's
		   // own inventory below are blocked too while the navigator is open.
		   e.setCancelled(true);
		   String compassName1 = Main.instance.cfg.getString("Compass.Name.1").replaceAll("&", "§");
		   String compassName2 = Main.instance.cfg.getString("Compass.Name.2").replaceAll("&", "§");
		   String compassName3 = Main.instance.cfg.getString("Compass.Name.3").replaceAll("&", "§");
		   String compassName4 = Main.instance.cfg.getString("Compass.Name.4").replaceAll("&", "§");
		   String compassName5 = Main.instance.cfg.getString("Compass.Name.5").replaceAll("&", "§");
		   String compassName6 = Main.instance.cfg.getString("Compass.Name.6").replaceAll("&", "§");
		   String compassName7 = Main.instance.cfg.getString("Compass.Name.7").replaceAll("&", "§");
		   String compassName8 = Main.instance.cfg.getString("Compass.Name.8").replaceAll("&", "§");
		   String compassName9 = Main.instance.cfg.getString("Compass.Name.9").replaceAll("&", "§");
		   // warpN pairs with Compass.Name.N. Name.1 has no warp entry and always runs /spawn.
		   String warp2 = Main.instance.cfg.getString("Compass.WarpName.2");
		   String warp3 = Main.instance.cfg.getString("Compass.WarpName.3");
		   String warp4 = Main.instance.cfg.getString("Compass.WarpName.4");
		   String warp5 = Main.instance.cfg.getString("Compass.WarpName.5");
		   String warp6 = Main.instance.cfg.getString("Compass.WarpName.6");
		   String warp7 = Main.instance.cfg.getString("Compass.WarpName.7");
		   String warp8 = Main.instance.cfg.getString("Compass.WarpName.8");
		   String warp9 = Main.instance.cfg.getString("Compass.WarpName.9");
		   
		   // Items without meta or a custom name cannot match any entry, so handling ends here.
		   if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
				   || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			   return;
		   }
		   
		   // Checked in order from 1 to 9 and the first match wins; if two configured names differ
		   // only in case, the lower number takes the click.
		   if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(compassName1)) {
			   p.performCommand("spawn");
		   }else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(compassName2)) {
			   // The command runs as the player and goes through Warp: with Compass.WarpName.2 set
			   // to Farm, clicking the Name.2 item sends /warp Farm, and Warp teleports or reports
			   // the warp missing.
			   p.performCommand("warp " + warp2);
		   }else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(compassName3)) {
			   p.performCommand("warp " + warp3);
		   }else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(compassName4)) {
			   p.performCommand("warp " + warp4);
		   }else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(compassName5)) {
			   p.performCommand("warp " + warp5);
		   }else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(compassName6)) {
			   p.performCommand("warp " + warp6);
		   }else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(compassName7)) {
			   p.performCommand("warp " + warp7);
		   }else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(compassName8)) {
			   p.performCommand("warp " + warp8);
		   }else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(compassName9)) {
			   p.performCommand("warp " + warp9);
		   } 
	}

}

/*
 * Sets up each joining player: sends them to spawn through the spawn command, sets a configured
 * join message, switches to survival and clears the inventory. It then places named items in fixed
 * hotbar slots. All item names come from config with & converted to §, and they must match the
 * names the other listeners compare against, such as the cosmetics chest and the slot 5 barrier.
 * Quitting sets the configured quit message.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.main.Main;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinQuit implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// Items:

		String compassName = Main.instance.cfg.getString("JoinItems.Name.Compass")
				.replaceAll("&", "§");
		String playerHiderOnName = Main.instance.cfg.getString("JoinItems.Name.PlayerHider.On")
				.replaceAll("&", "§");
		String playerHiderOffName = Main.instance.cfg.getString("JoinItems.Name.PlayerHider.Off")
				.replaceAll("&", "§");
		String cosmeticsName = Main.instance.cfg.getString("JoinItems.Name.Cosmetics")
				.replaceAll("&", "§");
		String settingsMenuName = Main.instance.cfg.getString("JoinItems.Name.SettingsMenu")
				.replaceAll("&", "§");
		String noGadgetName = Main.instance.cfg.getString("JoinItems.Name.NoGadget")
				.replaceAll("&", "§");

		p.performCommand("spawn");

		// %player% is replaced with the player's name; % has no special meaning in a regex, so
		// replaceAll matches it literally.
		e.setJoinMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§")
				+ Main.instance.cfg.getString("Message.Join").replaceAll("&", "§")
						.replaceAll("%player%", e.getPlayer().getName()));
		p.setGameMode(GameMode.SURVIVAL);
		// Clearing first removes leftovers, such as a gadget in slot 5 or armour from the
		// cosmetics menu, before the fixed layout is placed.
		p.getInventory().clear();

		ItemStack compass = new ItemStack(Material.COMPASS, 1);
		ItemMeta compassMeta = compass.getItemMeta();
		compassMeta.setDisplayName(compassName);
		compass.setItemMeta(compassMeta);

		// Both hider variants are built, but only one is placed, chosen by PlayerHider.invanish.
		ItemStack dyeOff = new ItemStack(Material.INK_SACK, 1, (short) 8);
		ItemMeta dyeOffMeta = dyeOff.getItemMeta();
		dyeOffMeta.setDisplayName(playerHiderOffName);
		dyeOff.setItemMeta(dyeOffMeta);

		ItemStack dyeOn = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemMeta dyeOnMeta = dyeOn.getItemMeta();
		dyeOnMeta.setDisplayName(playerHiderOnName);
		dyeOn.setItemMeta(dyeOnMeta);

		ItemStack chest = new ItemStack(Material.CHEST, 1);
		ItemMeta chestMeta = chest.getItemMeta();
		chestMeta.setDisplayName(cosmeticsName);
		chest.setItemMeta(chestMeta);

		ItemStack comperator = new ItemStack(Material.REDSTONE_COMPARATOR, 1);
		ItemMeta comperatorMeta = comperator.getItemMeta();
		comperatorMeta.setDisplayName(settingsMenuName);
		comperator.setItemMeta(comperatorMeta);

		ItemStack barrier = new ItemStack(Material.BARRIER);
		ItemMeta barrierMeta = barrier.getItemMeta();
		barrierMeta.setDisplayName(noGadgetName);
		barrier.setItemMeta(barrierMeta);

		p.getInventory().setItem(0, compass);
		// invanish holds player names, so membership is checked by name.
		if (PlayerHider.invanish.contains(p.getName())) {
			p.getInventory().setItem(1, dyeOff);
		} else {
			p.getInventory().setItem(1, dyeOn);
		}
		p.getInventory().setItem(4, chest);
		// Slot 5 is the gadget slot that the cosmetics menu and gadget cooldowns overwrite.
		p.getInventory().setItem(5, barrier);
		p.getInventory().setItem(8, comperator);

	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		e.setQuitMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§")
				+ Main.instance.cfg.getString("Message.Quit").replaceAll("&", "§")
						.replaceAll("%player%", e.getPlayer().getName()));
	}
}

/*
 * Keeps warps.yml loaded in a static configuration that set-spawn, spawn and the warp code read
 * and write, and opens menus on behalf of the listeners. The file and its configuration are
 * created when the class is first used, so Main.instance must already be set by then. The hider
 * and flight helpers combine the state passed in with PlayerHider.invanish and
 * SettingsMenu.fly_enabled before calling Invs.openSettings.
 */
package de.obronia.ls.utils;

import de.obronia.ls.listeners.PlayerHider;
import de.obronia.ls.listeners.SettingsMenu;
import de.obronia.ls.main.Main;
import de.obronia.ls.methods.Invs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Keeps the warps file and opens the second cosmetics page and the settings layouts that the
 * listeners ask for.
 */
public class Manager {

	/**
	 * The warps (and the spawn) in warps.yml, each a section of world, x, y, z, yaw and pitch.
	 */
	public static File file = new File(Main.instance.getDataFolder(), "warps.yml");
	/**
	 * Loaded only once; a missing file gives an empty configuration, so every lookup starts out
	 * null.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * Overwrites any earlier entry with the same name and saves the whole file. If saving fails,
	 * the trace is printed but the values stay set in memory, so teleports keep working until the
	 * next start.
	 */
	public static void createConfigLocation(Location loc, String name, File file, FileConfiguration cfg) {
		cfg.set(name + ".world", loc.getWorld().getName());
		cfg.set(name + ".x", loc.getX());
		cfg.set(name + ".y", loc.getY());
		cfg.set(name + ".z", loc.getZ());
		cfg.set(name + ".yaw", loc.getYaw());
		cfg.set(name + ".pitch", loc.getPitch());
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Missing coordinates read as 0.0. The world is looked up by name and is null if no world of
	 * that name is loaded.
	 */
	public static Location getConfigLocation(String name, FileConfiguration cfg) {
		return new Location(Bukkit.getWorld(cfg.getString(name + ".world")), cfg.getDouble(name + ".x"), cfg.getDouble(name + ".y"),
				cfg.getDouble(name + ".z"), (float) cfg.getDouble(name + ".yaw"), (float) cfg.getDouble(name + ".pitch"));
	}

	/**
	 * Page 2 of the cosmetics menu: the red and the blue leather clothes.
	 */
	public static void getCosmeticsNextPage(Player p) {
		Inventory inv = Bukkit.createInventory(null, 27, Main.instance.cfg.getString("Cosmetics.InventorName").replaceAll("&", "§"));
		Material[] pieces = { Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.LEATHER_LEGGINGS, Material.LEATHER_BOOTS };
		String[] names = { "Helm", "Brustpanzer", "Hose", "Schuhe" };
		// Piece i goes to slot i+1 in red and slot i+10 in blue; for the boots (i = 3) that is red
		// in slot 4 and blue in slot 13.
		for (int i = 0; i < pieces.length; i++) {
			inv.setItem(i + 1, getColoredItem(pieces[i], "§cLeder " + names[i] + " - Bekleidung", Color.RED));
			inv.setItem(i + 10, getColoredItem(pieces[i], "§9Leder " + names[i] + " - Bekleidung", Color.BLUE));
		}
		inv.setItem(18, ItemUtils.getItem(Material.ARROW, "§b§lZur 1. Seite", "§7Zurück zu den Gadgets.", 0, 1));
		p.openInventory(inv);
	}

	/**
	 * The cast needs leather armour, which every entry in pieces is.
	 */
	private static ItemStack getColoredItem(Material piece, String name, Color color) {
		ItemStack item = ItemUtils.getItem(piece, name, "§7Das feinste vom feinsten!", 0, 1);
		LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
		meta.setColor(color);
		item.setItemMeta(meta);
		return item;
	}

	//Spieler versteckt, Fliegen aktiviert
	public static void getSettingsWithDisabledPlayers(Player p) {
		Invs.openSettings(p, true, true);
	}

	//Spieler versteckt, Fliegen deaktiviert
	public static void getSettingsWithDisabledAll(Player p) {
		Invs.openSettings(p, true, false);
	}

	//Spieler sichtbar, Fliegen aktiviert
	public static void getSettingsWithEnabledAll(Player p) {
		Invs.openSettings(p, false, true);
	}

	/**
	 * Both hider helpers go through setPlayerHider, which also swaps the dye, sends the message
	 * and records the state.
	 */
	public static void setPlayerOff(Player p) {
		setPlayerHider(p, true);
	}

	public static void setPlayerOn(Player p) {
		setPlayerHider(p, false);
	}

	/**
	 * SettingsMenu adds the player to fly_enabled only after this call, so the state is passed
	 * in rather than read from the list.
	 */
	public static void setFlyOn(Player p) {
		Invs.openSettings(p, PlayerHider.invanish.contains(p.getName()), true);
	}

	/**
	 * The hider state is looked up by name, the same key that setPlayerHider stores.
	 */
	public static void setFlyOff(Player p) {
		Invs.openSettings(p, PlayerHider.invanish.contains(p.getName()), false);
	}

	/**
	 * Hides or shows every online player as the hider dye does, swaps the dye in slot 1 and
	 * opens the settings for the new state.
	 */
	private static void setPlayerHider(Player p, boolean hide) {
		for (Player online : Bukkit.getOnlinePlayers()) {
			if (hide) {
				p.hidePlayer(online);
			} else {
				p.showPlayer(online);
			}
		}
		// Data value 8 marks the hidden state and 10 the shown state, the same values Invs uses
		// for the settings button.
		ItemStack dye = new ItemStack(Material.INK_SACK, 1, (short) (hide ? 8 : 10));
		ItemMeta im = dye.getItemMeta();
		im.setDisplayName(Main.instance.cfg.getString(hide ? "JoinItems.Name.PlayerHider.Off" : "JoinItems.Name.PlayerHider.On").replaceAll("&", "§"));
		dye.setItemMeta(im);
		p.getInventory().setItem(1, dye);
		p.updateInventory();
		p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + (hide ? "§aDu siehst nun keine Spieler mehr!" : "§aEs sind nun alle Spieler sichtbar."));
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 10);
		if (hide) {
			// Kept by name rather than by Player object, so the entry still matches after the
			// player quits and joins again.
			PlayerHider.invanish.add(p.getName());
		} else {
			PlayerHider.invanish.remove(p.getName());
		}
		// Flight state is looked up by Player object, unlike the hider state.
		Invs.openSettings(p, hide, SettingsMenu.fly_enabled.contains(p));
	}
}

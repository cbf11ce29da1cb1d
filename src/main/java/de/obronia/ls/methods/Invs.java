/*
 * Builds the chest menus that the hotbar items open and shows them to the player. Nothing is
 * stored: each call creates a new inventory, with its title taken from the config's InventorName
 * keys. Manager opens the second cosmetics page itself and calls openSettings with the hider and
 * flight state it tracks.
 */
package de.obronia.ls.methods;

import de.obronia.ls.main.Main;
import de.obronia.ls.utils.ItemUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * The menus opened from the hotbar: the navigator, the first cosmetics page and the settings. Items
 * are recognised by display name in CompassMenu, Cosmetics and SettingsMenu.
 */
public class Invs {

	/**
	 * The navigator: entry N is named Compass.Name.N; entry 5 (Community) is the head of
	 * Compass.Community.HeadOwner.
	 */
	public static void openCompass(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, Main.instance.cfg.getString("Compass.InventorName").replaceAll("&", "§"));
		// The array order is the slot order, and slot i holds config number i+1; for example, the
		// grass block in slot 2 takes Compass.Name.3 and Compass.Lore.3.
		Material[] icons = { Material.MAGMA_CREAM, Material.BED, Material.GRASS, Material.IRON_SWORD, Material.SKULL_ITEM,
				Material.STICK, Material.BEACON, Material.DIAMOND_SWORD, Material.GOLD_BOOTS };
		for (int i = 0; i < icons.length; i++) {
			// Only the skull gets data value 3, the player head, so that the owner set below shows
			// a skin.
			inv.setItem(i, ItemUtils.getItem(icons[i], Main.instance.cfg.getString("Compass.Name." + (i + 1)).replaceAll("&", "§"),
					Main.instance.cfg.getString("Compass.Lore." + (i + 1)).replaceAll("&", "§"), icons[i] == Material.SKULL_ITEM ? 3 : 0, 1));
		}
		// Slot 4 holds the head only because SKULL_ITEM is fifth in icons. Reordering the array
		// means moving this index too.
		ItemStack head = inv.getItem(4);
		SkullMeta headMeta = (SkullMeta) head.getItemMeta();
		headMeta.setOwner(Main.instance.cfg.getString("Compass.Community.HeadOwner"));
		head.setItemMeta(headMeta);
		p.openInventory(inv);
	}

	/**
	 * Page 1 of the cosmetics menu: the plain leather clothes and the gadgets.
	 */
	public static void openGadgets(Player p) {
		// Page 2 in Manager uses the same title, so the two pages can only be told apart by their
		// items.
		Inventory inv = Bukkit.createInventory(null, 27, Main.instance.cfg.getString("Cosmetics.InventorName").replaceAll("&", "§"));
		// Row one (slots 1 to 4, plus 7) holds the clothes, row two (10 to 12, plus 16) holds the
		// gadgets, and slot 26 leads to page 2.
		inv.setItem(1, ItemUtils.getItem(Material.LEATHER_HELMET, "§bLeder Helm - Bekleidung", "§7Das feinste vom feinsten!", 0, 1));
		inv.setItem(2, ItemUtils.getItem(Material.LEATHER_CHESTPLATE, "§bLeder Brustpanzer - Bekleidung", "§7Das feinste vom feinsten!", 0, 1));
		inv.setItem(3, ItemUtils.getItem(Material.LEATHER_LEGGINGS, "§bLeder Hose - Bekleidung", "§7Das feinste vom feinsten!", 0, 1));
		inv.setItem(4, ItemUtils.getItem(Material.LEATHER_BOOTS, "§bLeder Schuhe - Bekleidung", "§7Das feinste vom feinsten!", 0, 1));
		inv.setItem(7, ItemUtils.getItem(Material.BARRIER, "§cBekleidung entfernen!", "§7Zieht dir alle Bekleidung aus.", 0, 1));
		inv.setItem(10, ItemUtils.getItem(Material.SLIME_BALL, "§eBooster", "§7Mit diesem Item kannst du dich durch die Lobby hüpfen lassen.", 0, 1));
		inv.setItem(11, ItemUtils.getItem(Material.ENDER_PEARL, "§eEnderperle", "§7Wirft eine Enderperle, worauf du sitzen kannst!", 0, 1));
		inv.setItem(12, ItemUtils.getItem(Material.FISHING_ROD, "§eEnterhaken", "§7Der klassische Enterhaken!", 0, 1));
		inv.setItem(16, ItemUtils.getItem(Material.BARRIER, "§cGadgets entfernen!", "§7Hier kannst du deine Gadgets entfernen.", 0, 1));
		inv.setItem(26, ItemUtils.getItem(Material.ARROW, "§b§lZur nächsten Seite.", "§7Weitere Bekleidung in Rot und Blau.", 0, 1));
		p.openInventory(inv);
	}

	/**
	 * The settings with players visible and flight off.
	 */
	public static void openSettings(Player p) {
		// Only the state with both options off has a short form; Manager has helpers for the other
		// three combinations.
		openSettings(p, false, false);
	}

	/**
	 * The settings for the given state: the hider button and the flight button name the state the
	 * player is in, and a click on either switches it.
	 */
	public static void openSettings(Player p, boolean hidden, boolean fly) {
		Inventory inv = Bukkit.createInventory(null, 9, Main.instance.cfg.getString("SettingsMenu.InventorName").replaceAll("&", "§"));
		// Data values 8 and 10 match the dye that Manager puts into hotbar slot 1 for the hidden
		// and the shown state.
		inv.setItem(2, hidden
				? ItemUtils.getItem(Material.INK_SACK, "§cKeine Spieler sichtbar!", "§7Klicke, um alle Spieler zu sehen.", 8, 1)
				: ItemUtils.getItem(Material.INK_SACK, "§aAlle Spieler sichtbar!", "§7Klicke, um alle Spieler zu verstecken.", 10, 1));
		inv.setItem(6, fly
				? ItemUtils.getItem(Material.FEATHER, "§aFly aktiviert!", "§7Klicke, um nicht mehr zu fliegen.", 0, 1)
				: ItemUtils.getItem(Material.FEATHER, "§cFly deaktiviert!", "§7Klicke, um zu fliegen.", 0, 1));
		p.openInventory(inv);
	}
}

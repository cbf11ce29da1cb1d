/*
 * Creates the items used in menus and the hotbar: one stack with a display name and exactly one
 * lore line. subId is cast to short, so only values within the short range keep their meaning.
 */
package de.obronia.ls.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtils {

	/**
	 * An item of the material, amount and data value (subId), with the display name and one lore
	 * line.
	 */
	public static ItemStack getItem(Material material, String name, String lore, int subId, int amount) {
		ItemStack item = new ItemStack(material, amount, (short) subId);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}
}

// Stand-in of the server API (Bukkit 1.8.8), not the real interface: numbered slots under a
// title; an empty slot holds null.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(String title, int size) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/** Puts each item into the first empty slot. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			// Never stacks, and items past the last free slot vanish; Bukkit returns them as
			// leftovers.
			int slot = Arrays.asList(items).indexOf(null);
			if (slot >= 0) {
				items[slot] = item;
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}

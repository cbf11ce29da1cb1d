// Stand-in of the server API (Bukkit 1.8.8), not the real interface: leather armour's colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

	private Color color;

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public String toString() {
		return super.toString() + (color != null ? " " + color : "");
	}
}

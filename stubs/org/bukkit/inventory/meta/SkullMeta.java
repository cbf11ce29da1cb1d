// Stand-in of the server API (Bukkit 1.8.8), not the real interface: whose head an item is.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	private String owner;

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String owner) {
		// Any name is taken here; Bukkit refuses names over 16 characters.
		this.owner = owner;
		return true;
	}

	@Override
	public String toString() {
		return super.toString() + " owner " + owner;
	}
}

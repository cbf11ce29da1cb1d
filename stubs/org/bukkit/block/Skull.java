// Stand-in of the server API (Bukkit 1.8.8), not the real interface: a placed head and its owner.
package org.bukkit.block;

public class Skull extends BlockState {

	private String owner;

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String name) {
		owner = name;
		// Always true here, while Bukkit's skull returns false for a null, overlong or unknown
		// name.
		return true;
	}
}

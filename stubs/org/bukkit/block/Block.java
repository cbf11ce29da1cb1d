// Stand-in of the server API (Bukkit 1.8.8), not the real interface: one block of a world; a
// SKULL block has a Skull state that keeps its owner.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private Material type = Material.AIR;
	private BlockState state = new BlockState();

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		state = type == Material.SKULL ? new Skull() : new BlockState();
	}

	public BlockState getState() {
		return state;
	}
}

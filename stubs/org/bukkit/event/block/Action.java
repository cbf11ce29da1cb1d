// Stand-in of the server API (Bukkit 1.8.8), not the real enum: the kind of an interaction.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}

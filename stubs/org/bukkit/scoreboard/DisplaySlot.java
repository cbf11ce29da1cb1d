// Stand-in of the server API (Bukkit 1.8.8), not the real enum: where an objective shows.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}

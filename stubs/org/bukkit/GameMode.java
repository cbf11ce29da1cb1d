// Stand-in of the server API (Bukkit 1.8.8), not the real enum.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}

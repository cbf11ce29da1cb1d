// Stand-in of the server API (Bukkit 1.8.8), not the real enum: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	NOTE_PLING, SILVERFISH_IDLE
}

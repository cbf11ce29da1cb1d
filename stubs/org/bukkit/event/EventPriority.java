// Stand-in of the server API (Bukkit 1.8.8), not the real enum: the order in which handlers run.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}

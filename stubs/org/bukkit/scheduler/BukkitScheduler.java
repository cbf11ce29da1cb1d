// Stand-in of the server API (Bukkit 1.8.8), not the real interface: runs tasks after a number
// of ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	void runTaskLater(Plugin plugin, Runnable task, long delay);
}

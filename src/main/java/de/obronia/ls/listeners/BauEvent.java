/*
 * Cancels every block break and place unless the acting player is in Build.build, the set that
 * /build fills. Both handlers use the same check, so entering build mode unlocks both at once.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.commands.Build;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Only players in build mode (/build) may break and place blocks.
 */
public class BauEvent implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (!Build.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if (!Build.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}

// Stand-in of the server API (Bukkit 1.8.8), not the real class: a player breaks a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent implements Cancellable {

	public BlockBreakEvent(Player player) {
		super(player);
	}
}

// Stand-in of the server API (Bukkit 1.8.8), not the real class: a player places a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class BlockPlaceEvent extends PlayerEvent implements Cancellable {

	public BlockPlaceEvent(Player player) {
		super(player);
	}
}

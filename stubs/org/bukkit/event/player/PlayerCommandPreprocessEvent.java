// Stand-in of the server API (Bukkit 1.8.8), not the real class: a typed command, before the
// server runs it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {

	private final String message;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	/** The whole line, starting with /. */
	public String getMessage() {
		return message;
	}
}

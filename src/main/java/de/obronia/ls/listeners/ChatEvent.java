/*
 * Runs on the asynchronous chat event and only replaces the format string, leaving the message and
 * its recipients untouched. The text comes from Chat.N with & codes converted and the sender's
 * name filled in.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Shows chat messages in the format of the player's rank: Chat.N for the first Chat.PermissionN
 * the player holds, Chat.12 for everyone else.
 */
public class ChatEvent implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();

		// Chat.Permission12 holds a note, not a permission, so only 1 to 11 are checked.
		int rank = 12;
		for (int i = 1; i <= 11; i++) {
			// The loop stops at the first permission held, so a player with several rank
			// permissions gets the lowest number. The order of the Chat.Permission keys is
			// therefore the rank order.
			if (p.hasPermission(Main.instance.cfg.getString("Chat.Permission" + i))) {
				rank = i;
				break;
			}
		}
		// Colour codes are converted before the message goes in, so a player's own & stays as
		// typed. The message itself is filled in as %2$s, so a % in it can't break the format.
		e.setFormat(Main.instance.cfg.getString("Chat." + rank).replaceAll("&", "§")
				.replace("%player%", p.getName()).replace("%msg%", "%2$s"));
	}
}

/*
 * Checks each command a player types before the server runs it. Commands that the help map does
 * not know are swallowed and answered with the prefix and Message.NotFound.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class MainListener implements Listener {

	/**
	 * A typed command that the server has no help topic for is unknown: it is cancelled and the
	 * player gets Message.NotFound instead of the server's own answer.
	 */
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		// The message still starts with the slash, so "/nosuchcommand x" is looked up as
		// "/nosuchcommand"; the arguments play no part.
		String command = e.getMessage().split(" ")[0];
		if (Bukkit.getHelpMap().getHelpTopic(command) == null) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + Main.instance.cfg.getString("Message.NotFound").replaceAll("&", "§"));
		}
	}
}

/*
 * Cancels chat messages from players who lack the configured permission and tells them why.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PremiumChat implements Listener {
	
	/**
	 * Read once at construction, so a changed node only applies to a newly built listener.
	 */
	String perm = Main.instance.cfg.getString("PremiumChat.Permission");
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
		if(!p.hasPermission(perm)) {
			p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + Main.instance.cfg.getString("Message.NotChat").replaceAll("&", "§"));
			e.setCancelled(true);
		}
		
	}

}

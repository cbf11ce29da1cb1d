/*
 * Counts cookies from interactions. A right click on a head block whose owner equals
 * CookieClicker.Name raises the clicking player's count and tells them the new total. Left clicks,
 * other blocks and heads with another owner change nothing.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.main.Main;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Counts a cookie for each right click on a placed head of CookieClicker.Name.
 */
public class CookieClicker implements Listener {

	/**
	 * Cookies by player name, for as long as the plugin runs.
	 */
	public HashMap<String, Integer> cookies = new HashMap<>();

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.SKULL) {
			Skull skull = (Skull) e.getClickedBlock().getState();
			// equals is called on the config value, so a head with no owner does not match and is
			// not counted.
			if (Main.instance.cfg.getString("CookieClicker.Name").equals(skull.getOwner())) {
				// A player's first click finds no entry and counts from 0, so the first message
				// says 1.
				int count = cookies.getOrDefault(p.getName(), 0) + 1;
				cookies.put(p.getName(), count);
				p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast nun §e" + count + " §aCookies!");
			}
		}
	}
}

/*
 * Gives the player a new velocity on every movement that ends on a gold pressure plate. Moving
 * again while on the plate therefore launches them again.
 */
package de.obronia.ls.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class JumpPads implements Listener {

	/**
	 * A gold pressure plate launches the player forward along the view and upward, as the booster
	 * does.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (e.getTo().getBlock().getType() == Material.GOLD_PLATE) {
			// Example: looking level along +z, the direction (0,0,1) doubled and with Y forced to
			// 1 gives the velocity (0,1,2).
			p.setVelocity(p.getLocation().getDirection().multiply(2.0D).setY(1));
			// As with the booster, the landing does not hurt.
			p.setFallDistance(-500.0F);
		}
	}
}

/*
 * Toggles flight for the sender. getFly records the players this executor has enabled flight for.
 * A listed player is grounded and removed; anyone else is allowed to fly, set flying and added.
 */
package de.obronia.ls.commands;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly  implements CommandExecutor {

  /**
   * A per-instance list, so only toggles made through this executor object are remembered.
   */
  public ArrayList<Player> getFly = new ArrayList<>();

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    Player p = (Player)sender;
	    if (p.hasPermission("lb.fly")) {
	      if (getFly.contains(p)) {
	        // Flying is stopped before flight is disallowed. When enabling, the order is reversed,
	        // because Bukkit rejects setFlying(true) while allowFlight is false.
	        p.setFlying(false);
	        p.setAllowFlight(false);
	        getFly.remove(p);
	        p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Message.Fly").replaceAll("&", "§"));
	      }
	      else {
	        p.setAllowFlight(true);
	        p.setFlying(true);
	        getFly.add(p);
	        p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Message.NoFly").replaceAll("&", "§"));
	      }
	    }
	    else {
	    	p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!");
	    }

	    return true;
	  }

}

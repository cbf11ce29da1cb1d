/*
 * Toggles a player's AFK mark and announces each change to the whole server. Membership in getAFK
 * is the only state: the first call adds the player and the next one removes them. Players without
 * lb.afk get no reply.
 */
package de.obronia.ls.commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Afk  implements CommandExecutor, Listener{
	
	/**
	 * Players currently marked AFK. A player is added only when not already present, so the list
	 * has at most one entry per player.
	 */
	public ArrayList<Player> getAFK = new ArrayList<>();
	  
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    Player p = (Player)sender;
	    if (p.hasPermission("lb.afk")) {
	      if (this.getAFK.contains(p))
	      {
	        this.getAFK.remove(p);
	        Bukkit.broadcastMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§e" + p.getName() + " §aist nun nicht mehr AFK!");
	      }
	      else if (!this.getAFK.contains(p))
	      {
	        this.getAFK.add(p);
	        Bukkit.broadcastMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§e" + p.getName() + " §aist nun AFK!");
	      }
	    }
	    return true;
	  }  
}

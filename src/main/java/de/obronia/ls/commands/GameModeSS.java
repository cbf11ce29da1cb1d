/*
 * Sets the sender's game mode from a single argument: 0 is survival, 1 creative, 2 adventure and 3
 * spectator. The matching Message.GM0 to Message.GM3 text is sent before the mode changes. Without
 * lb.gm, or with any number of arguments other than one, nothing is sent and the mode stays the
 * same.
 */
package de.obronia.ls.commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameModeSS implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    Player p = (Player)sender;
	    if (p.hasPermission("lb.gm")) {
	      if (args.length == 1) {
	        // The arguments are digits, so equalsIgnoreCase acts like equals here. For example,
	        // "/gm 1" picks CREATIVE.
	        if (args[0].equalsIgnoreCase("0")) {
	          p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Message.GM0").replaceAll("&", "§"));
	          p.setGameMode(GameMode.SURVIVAL);
	        }
	        else if (args[0].equalsIgnoreCase("1")) {
	          p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Message.GM1").replaceAll("&", "§"));
	          p.setGameMode(GameMode.CREATIVE);
	        }
	        else if (args[0].equalsIgnoreCase("2")) {
	          p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Message.GM2").replaceAll("&", "§"));
	          p.setGameMode(GameMode.ADVENTURE);
	        }
	        else if (args[0].equalsIgnoreCase("3")) {
	          p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Message.GM3").replaceAll("&", "§"));
	          p.setGameMode(GameMode.SPECTATOR);
	        }
	        else {
	          // Any other single argument, such as "4" or "c", gets this reply and leaves the game
	          // mode unchanged.
	          p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!");
	        }
	      }
	    }
	    return true;
	  }
}

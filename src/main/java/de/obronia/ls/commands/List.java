/*
 * Tells the sender how many players are online, with singular wording when exactly one is. With
 * any arguments it sends nothing.
 */
package de.obronia.ls.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class List implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (args.length == 0)
      if (Bukkit.getOnlinePlayers().size() == 1) {
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDerzeit ist ein Spieler Online!");
      }
      else {
        // Used for zero players or two and more; 3 online gives "Es sind derzeit 3 Online!" with
        // color codes.
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", 
          "§") + "§aEs sind derzeit §e" + Bukkit.getOnlinePlayers().size() + " §aOnline!");
      }
    return true;
  }
}

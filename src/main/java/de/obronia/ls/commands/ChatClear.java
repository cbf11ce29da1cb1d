/*
 * Broadcasts 150 lines with no text, which pushes earlier chat out of view, then announces who
 * cleared it. Senders without lb.chatclear get no reply.
 */
package de.obronia.ls.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatClear implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (sender.hasPermission("lb.chatclear")) {
      for (int i = 0; i != 150; i++) {
        Bukkit.broadcastMessage("");
      }

      Bukkit.broadcastMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", 
        "§") + "§aDer Chat wurde von §e" + sender.getName() + " §ageleert!");
    }
    return true;
  }
}

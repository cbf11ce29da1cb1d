/*
 * Admin command gated by lb.admin. With no arguments it prints an info box; with "reload" it
 * confirms and calls Main.reload(). Senders without the permission get a no-rights message, and
 * any other argument count gets nothing.
 */
package de.obronia.ls.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LobbySystem implements CommandExecutor {
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (sender.hasPermission("lb.admin")) {
      if (args.length == 0) {
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8---------------------");
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§6Plugin by ExampleDev");
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§6Danke für's downloaden!");
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§6/ls reload - Reloade das Plugin und die Config");
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8---------------------");
      } else if (args.length == 1) {
        if (args[0].equalsIgnoreCase("reload")) {
          // The confirmation is built and sent before Main.reload() runs. It therefore uses the
          // Prefix from the config as it was before the reload, and it is sent even if the reload
          // then throws.
          sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast erfolgreich das Plugin und die Config reloaded!");
          de.obronia.ls.main.Main.reload();
        }
        // Any other arguments get no reply.
      }
    } else {
      sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!");
    }
    return true;
  }
}

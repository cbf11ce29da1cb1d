/*
 * Shows a framed help list of /links subcommands when the command gets anything but exactly one
 * argument. With one argument it shows the configured text for one topic between separator lines.
 * The topic texts come from Links.TS, Links.Forum, Links.Website and Links.Vote, each with the
 * Prefix added and & codes converted. No permission is checked, and any kind of sender works
 * because nothing casts to Player.
 */
package de.obronia.ls.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Links implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Covers zero arguments as well as two or more, so "/links ts extra" shows the help list, not
    // the TS text.
    if (args.length != 1)
    {
      sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
      sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§c-> /links ts §7- §eZeigt die TS IP.");
      sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§c-> /links forum §7- §eZeigt dir den Link des Forums.");
      sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§c-> /links vote §7- §eZeigt dir den Links für Voten.");
      sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§c-> /links web §7- §eZeigt dir den Link der Webseite.");
      sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
    }
    // A single argument selects a topic. An unknown one, such as "discord", matches no branch and
    // gets no reply.
    if (args.length == 1) {
      // Matching is case-insensitive, so "TS" and "TeamSpeak" both select this topic. The web
      // topic likewise accepts web, webseite and website.
      if ((args[0].equalsIgnoreCase("ts")) || (args[0].equalsIgnoreCase("teamspeak")))
      {
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
        // The topic text gets the prefix like the separator lines, so each shows as its own
        // prefixed chat line.
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Links.TS").replaceAll("&", "§"));
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
      }
      else if (args[0].equalsIgnoreCase("forum")) {
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Links.Forum").replaceAll("&", "§"));
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
      }
      else if ((args[0].equalsIgnoreCase("webseite")) || (args[0].equalsIgnoreCase("web")) || (args[0].equalsIgnoreCase("website")))
      {
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Links.Website").replaceAll("&", "§"));
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
      }
      else if (args[0].equalsIgnoreCase("vote")) {
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Links.Vote").replaceAll("&", "§"));
        sender.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§8-------------------------");
      }
    }
    return true;
  }
}

/*
 * Handles /warp: a player names a warp and is teleported to the location Manager.getConfigLocation
 * builds from that entry in Manager.cfg. No permission is checked, and the compass menu reaches
 * this command through performCommand.
 */
package de.obronia.ls.commands;

import de.obronia.ls.main.Main;
import de.obronia.ls.utils.Manager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("warp")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length == 1) {
					// Same existence test as RemoveWarp, a non-null string under the name as key;
					// an unknown name gets an error instead of a teleport.
					if (Manager.cfg.getString(args[0]) != null) {
						p.teleport(Manager.getConfigLocation(args[0], Manager.cfg));
						p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu bist nun bei §e" + args[0] + "§a.");
					}else{
						p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDieser Warp existiert nicht!");
					}
				}else{
					p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cSyntax: /warp [Name]");
				}
			}else{
				sender.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cEy! Console nicht erlaubt. :D");
			}
		}
		return true;
	}

}

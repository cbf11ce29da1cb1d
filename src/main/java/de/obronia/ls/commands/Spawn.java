/*
 * Teleports any player to the stored spawn, with no permission check. A player gets a notice
 * instead when no spawn section has been written yet, and the console is refused because it cannot
 * be moved.
 */
package de.obronia.ls.commands;

import de.obronia.ls.main.Main;
import de.obronia.ls.utils.Manager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// The spawn that /setspawn stored in the warps file.
			if (Manager.cfg.getString("Spawn") != null) {
				// getConfigLocation rebuilds the location from the world name, coordinates, yaw
				// and pitch that /setspawn saved.
				p.teleport(Manager.getConfigLocation("Spawn", Manager.cfg));
				p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu bist nun am Spawn.");
			}else{
				p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cEs wurde noch kein Spawn gesetzt!");
			}
		}else{
			sender.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cEy! Console nicht erlaubt. :D");
		}
		return true;
	}

}

/*
 * Stores the player's current position as the lobby spawn when they hold lb.setspawn. The write
 * goes through Manager into warps.yml, which Spawn later reads. A sender that is not a player,
 * such as the console, is refused, because it has no location to store.
 */
package de.obronia.ls.commands;

import de.obronia.ls.main.Main;
import de.obronia.ls.utils.Manager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("lb.setspawn")) {
				// The spawn is kept beside the warps, under the fixed name "Spawn"; /spawn reads it
				// back from there.
				Manager.createConfigLocation(p.getLocation(), "Spawn", Manager.file, Manager.cfg);
				p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast den Spawn erfolgreich gesetzt!");
			}else{
				p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!");
			}
		}else{
			sender.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDu darfst keinen Spawn setzen!!");
		}
		// Always true, so Bukkit never shows a usage line.
		return true;
	}

}

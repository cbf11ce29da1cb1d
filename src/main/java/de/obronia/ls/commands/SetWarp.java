/*
 * Handles /setwarp: a player with lb.setwarp stores their current location under a new warp name
 * through Manager.createConfigLocation, which is given both Manager.file and Manager.cfg. Warp and
 * RemoveWarp read and delete the same entries.
 */
package de.obronia.ls.commands;

import de.obronia.ls.main.Main;
import de.obronia.ls.utils.Manager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarp implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("setwarp")) {
			// Only players get through, because the stored point is the sender's own location; the
			// console gets a refusal instead.
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("lb.setwarp")) {
					if (args.length == 1) {
						// An existing name is refused rather than overwritten; to move a warp,
						// remove it first with /removewarp.
						if (Manager.cfg.getString(args[0]) == null) {
							Manager.createConfigLocation(p.getLocation(), args[0], Manager.file, Manager.cfg);
							p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast den Warp §e" + args[0] + " §aerfolgreich gesetzt!");
						}else{
							p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDieser Warp existiert bereits!");
						}
					}else{
						p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cSyntax: /setwarp [Warp]");
					}
				}else{
					p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!");
				}
			}else{
				sender.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDu darfst keine Warps setzen!!");
			}
		}
		return true;
	}

}

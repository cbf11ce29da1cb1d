/*
 * Handles /removewarp: a sender with lb.removewarp names one warp, which is deleted from
 * Manager.cfg and written back to Manager.file. Any sender may use it, the console included, and
 * every reply starts with the configured prefix.
 */
package de.obronia.ls.commands;

import de.obronia.ls.main.Main;
import de.obronia.ls.utils.Manager;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RemoveWarp implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("removewarp")) {
			if (sender.hasPermission("lb.removewarp")) {
				if (args.length == 1) {
					// A warp counts as present when its name, used as a top-level key, gives a
					// non-null string.
					if (Manager.cfg.getString(args[0]) != null) {
						// Setting the key to null drops it from the configuration before the save.
						Manager.cfg.set(args[0], null);
						try {
							Manager.cfg.save(Manager.file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						sender.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast den Warp §e" + args[0] + "§a erfolgreich enfernt!");
					}else{
						sender.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDieser Warp existiert nicht!");
					}
				}else{
					sender.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cSyntax: /removewarp <Warp>");
				}
			}else{
				sender.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!");
			}
		}
		// Returning true on every branch keeps Bukkit from printing the command's usage text.
		return true;
	}

}

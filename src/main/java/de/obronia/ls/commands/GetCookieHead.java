/*
 * Gives the cookie clicker head: a holder of lb.getcookiehead gets one player head whose owner is
 * read from CookieClicker.Name, and anyone else gets the no-rights message. Placing the head needs
 * build mode, because BauEvent cancels all other placements. CookieClicker then counts right
 * clicks on it by comparing that same owner.
 */
package de.obronia.ls.commands;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Gives the head of CookieClicker.Name. Placed, it is the cookie clicker that CookieClicker counts.
 */
public class GetCookieHead implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		if (p.hasPermission("lb.getcookiehead")) {
			// Data value 3 is the player head; its owner decides whose skin it shows.
			ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
			SkullMeta headMeta = (SkullMeta) head.getItemMeta();
			headMeta.setOwner(de.obronia.ls.main.Main.instance.cfg.getString("CookieClicker.Name"));
			headMeta.setDisplayName("§6Cookie Clicker");
			head.setItemMeta(headMeta);
			p.getInventory().addItem(head);
			// The Prefix in the config uses & colour codes, so they are turned into § before the
			// message is sent.
			p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast den Cookie Clicker erhalten!");
		}
		else {
			p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!");
		}
		// Returning true on every path keeps Bukkit from printing the command's usage line.
		return true;
	}
}

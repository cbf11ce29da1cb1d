/*
 * Redeems one of five voucher codes, Code.1 to Code.5 from the config, for 1000 coins through
 * CoinsAPI. Use per player is tracked in the same config object. Code 1 is stored under the bare
 * player name, and codes 2 to 5 under keys such as "2 Steve". The command checks the argument
 * count, then whether the argument matches any code, then whether that code's key already exists.
 * Only after all three does it write the key with value 1 and add the coins.
 */
package de.obronia.ls.commands;

import de.NeonnBukkit.CoinsAPI.API.CoinsAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GutscheinCode implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		Player p = (Player)sender;
		// The marker keys are built from the player name, while coins are credited to the UUID
		// string.
		Object name1 = de.obronia.ls.main.Main.instance.cfg.get(p.getName());
		Object name2 = de.obronia.ls.main.Main.instance.cfg.get("2 " + p.getName());
		Object name3 = de.obronia.ls.main.Main.instance.cfg.get("3 " + p.getName());
		Object name4 = de.obronia.ls.main.Main.instance.cfg.get("4 " + p.getName());
		Object name5 = de.obronia.ls.main.Main.instance.cfg.get("5 " + p.getName());
		
		String c1 = de.obronia.ls.main.Main.instance.cfg.getString("Code.1");
		String c2 = de.obronia.ls.main.Main.instance.cfg.getString("Code.2");
		String c3 = de.obronia.ls.main.Main.instance.cfg.getString("Code.3");
		String c4 = de.obronia.ls.main.Main.instance.cfg.getString("Code.4");
		String c5 = de.obronia.ls.main.Main.instance.cfg.getString("Code.5");
		
		// With zero arguments, or two or more, only this syntax line is sent, because the block
		// below needs exactly one.
		if (!(args.length == 1)) {
			p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cSyntax: /code [Code]");
		}
		
		if (args.length == 1) {
			
			// Matching is exact and case-sensitive, so "abc" does not redeem a code stored as
			// "ABC".
			if((args[0].equals(c1)) || (args[0].equals(c2)) || (args[0].equals(c3)) || (args[0].equals(c4)) || (args[0].equals(c5))){				
			
				// For example, if Steve enters the Code.2 value and the key "2 Steve" already
				// exists, he gets the already-used message and no coins.
				if(((name1 != null) && (args[0].equals(c1))) || ((name2 != null) && (args[0].equals(c2))) ||((name3 != null) && (args[0].equals(c3))) ||((name4 != null) && (args[0].equals(c4))) || ((name5 != null) && (args[0].equals(c5)))){
					p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDu hast bereits den Code benutzt!");		
				}else{
					// Each code is read again here, and each branch rechecks that its marker is
					// null. At most one branch runs; it sets its marker and then adds the coins.
					if((args[0].equals(de.obronia.ls.main.Main.instance.cfg.getString("Code.1"))) && (name1 == null)){
						de.obronia.ls.main.Main.instance.cfg.set(p.getName(), 1);
						p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast den Code erfolgreich eingelöst!");
						CoinsAPI.addCoins(p.getUniqueId().toString(), 1000);
					}else if((args[0].equals(de.obronia.ls.main.Main.instance.cfg.getString("Code.2"))) && (name2 == null)){
						de.obronia.ls.main.Main.instance.cfg.set("2 " + p.getName(), 1);
						p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast den Code erfolgreich eingelöst!");
						CoinsAPI.addCoins(p.getUniqueId().toString(), 1000);
					}else if((args[0].equals(de.obronia.ls.main.Main.instance.cfg.getString("Code.3"))) && (name3 == null)){
						de.obronia.ls.main.Main.instance.cfg.set("3 " + p.getName(), 1);
						p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast den Code erfolgreich eingelöst!");
						CoinsAPI.addCoins(p.getUniqueId().toString(), 1000);
					}else if((args[0].equals(de.obronia.ls.main.Main.instance.cfg.getString("Code.4"))) && (name4 == null)){
						de.obronia.ls.main.Main.instance.cfg.set("4 " + p.getName(), 1);
						p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast den Code erfolgreich eingelöst!");
						CoinsAPI.addCoins(p.getUniqueId().toString(), 1000);
					}else if((args[0].equals(de.obronia.ls.main.Main.instance.cfg.getString("Code.5"))) && (name5 == null)){
						de.obronia.ls.main.Main.instance.cfg.set("5 " + p.getName(), 1);
						p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast den Code erfolgreich eingelöst!");
						CoinsAPI.addCoins(p.getUniqueId().toString(), 1000);
					}
				}
			}else{
				p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDieser Code ist ungültig!");
			}
		}
		return true;
	}

}

/*
 * Toggles build mode for the sender. Entering adds the player to the static build list, empties
 * their inventory and sets creative mode. Leaving removes them, sets survival mode and rebuilds
 * five lobby items in the hotbar, with display names read from the config. Messages join the
 * Prefix with Build.On or Build.Off, and & is turned into the § formatting codes Minecraft uses,
 * so "&aHi" becomes "§aHi".
 */
package de.obronia.ls.commands;

import java.util.ArrayList;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Build implements CommandExecutor, Listener {
	
	 /**
	  * Static, so every Build instance, and any class that reads Build.build, sees the same set of
	  * players in build mode.
	  */
	 public static ArrayList<Player> build = new ArrayList<Player>();
		
		  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
		  {
		    Player p = (Player)sender;
		    // This check fails only when the executor is registered for a command not named build;
		    // the sender then gets the Build.Syntax text.
		    if (cmd.getName().equalsIgnoreCase("build")) {
		      if (p.hasPermission("lb.build")) {
		        if (build.contains(p)) {
		          build.remove(p);
		          // %player% in Build.Off is filled with the player's name, and only then are &
		          // codes converted.
		          p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Build.Off").replaceAll("%player%", p.getName()).replaceAll("&", "§"));
		          p.setGameMode(GameMode.SURVIVAL);
		          String compassName = de.obronia.ls.main.Main.instance.cfg.getString("JoinItems.Name.Compass").replaceAll("&", "§");
		          String playerHiderOnName = de.obronia.ls.main.Main.instance.cfg.getString("JoinItems.Name.PlayerHider.On").replaceAll("&", "§");
		          String cosmeticsName = de.obronia.ls.main.Main.instance.cfg.getString("JoinItems.Name.Cosmetics").replaceAll("&", "§");
		          String settingsMenuName = de.obronia.ls.main.Main.instance.cfg.getString("JoinItems.Name.SettingsMenu").replaceAll("&", "§");
		          String noGadgetName = de.obronia.ls.main.Main.instance.cfg.getString("JoinItems.Name.NoGadget").replaceAll("&", "§");
		          
		          ItemStack i = new ItemStack(Material.COMPASS, 1);
		          ItemMeta im = i.getItemMeta();
		          im.setDisplayName(compassName);
		          i.setItemMeta(im);
		          
		          // Data value 10 selects one variant of INK_SACK. Its name comes from the
		          // PlayerHider.On text, so leaving build mode always restores the hider in its on
		          // state.
		          ItemStack h = new ItemStack(Material.INK_SACK, 1, (short)10);
		          ItemMeta hm = h.getItemMeta();
		          hm.setDisplayName(playerHiderOnName);
		          h.setItemMeta(hm);
		          
		          ItemStack g = new ItemStack(Material.CHEST, 1);
		          ItemMeta gm = g.getItemMeta();
		          gm.setDisplayName(cosmeticsName);
		          g.setItemMeta(gm);
		          
		          ItemStack gg = new ItemStack(Material.REDSTONE_COMPARATOR, 1);
		          ItemMeta ggm = gg.getItemMeta();
		          ggm.setDisplayName(settingsMenuName);
		          gg.setItemMeta(ggm);
		          
		          ItemStack barrier = new ItemStack(Material.BARRIER);
		          ItemMeta barrierm = barrier.getItemMeta();
		          barrierm.setDisplayName(noGadgetName);
		          barrier.setItemMeta(barrierm);
		          
		          // Only slots 0, 1, 4, 5 and 8 are set. Other slots keep whatever the player
		          // picked up while building, because nothing clears the inventory on the way out.
		          p.getInventory().setItem(0, i);
		          p.getInventory().setItem(1, h);
		          p.getInventory().setItem(4, g);
		          p.getInventory().setItem(5, barrier);
		          p.getInventory().setItem(8, gg);
		        }
		        else if (!build.contains(p)) {
		          build.add(p);
		          // The inventory is cleared on entry and is not saved. Leaving rebuilds the lobby
		          // items from the config instead of restoring the old contents.
		          p.getInventory().clear();
		          p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Build.On").replaceAll("%player%", p.getName()).replaceAll("&", "§"));
		          p.setGameMode(GameMode.CREATIVE);
		        }
		      }
		      else {
		        p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§cDazu hast du keine Rechte!!");
		      }

		    }
		    else {
		    	
		    	p.sendMessage(de.obronia.ls.main.Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + de.obronia.ls.main.Main.instance.cfg.getString("Build.Syntax").replaceAll("&", "§"));

		    }
		    return true;
		  }
}

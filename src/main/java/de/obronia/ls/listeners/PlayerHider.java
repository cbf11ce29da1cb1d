/*
 * Toggles whether a player sees the other online players by means of a named dye in hotbar slot 1.
 * Interacting with an item named onName hides all online players from the user, swaps in a dye
 * named offName and records the name in invanish; interacting with offName reverses each of those
 * steps. On a join, hiding is reapplied in both directions from invanish, and a world change
 * clears a listed player's hidden state. invanish is static and SettingsMenu also reads it, so
 * both listeners share one view of who is hiding.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerHider implements Listener{
	
	/**
	 * Stores player names, so onJoin can match a listed name again when that player joins;
	 * SettingsMenu reads it to choose which menu to open.
	 */
	public static ArrayList<String> invanish = new ArrayList<>();
	
	//String
	String onName  = Main.instance.cfg.getString("JoinItems.Name.PlayerHider.On").replaceAll("&", "§");
	String offName = Main.instance.cfg.getString("JoinItems.Name.PlayerHider.Off").replaceAll("&", "§");
	
	@EventHandler
	public void onHide(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// With no held item nothing happens; otherwise any action type counts, and only the item's
		// display name decides the toggle.
		if(e.getItem() == null) return;
		if(e.getItem().getItemMeta().getDisplayName() == null) return;
		
		if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(onName)) {
			for(Player online : Bukkit.getOnlinePlayers()) {
				p.hidePlayer(online);
			}
			
			ItemStack dye = new ItemStack(Material.INK_SACK, 1, (short) 8);
			ItemMeta im = dye.getItemMeta();
			im.setDisplayName(offName);
			dye.setItemMeta(im);
			
			p.getInventory().setItem(1, dye);
			p.updateInventory();
			p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu siehst nun keine Spieler mehr!");
			p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 10);
			invanish.add(p.getName());
		}
		if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(offName)) {
			for(Player online : Bukkit.getOnlinePlayers()) {
				p.showPlayer(online);
			}
			
			ItemStack dye = new ItemStack(Material.INK_SACK, 1, (short) 10);
			ItemMeta im = dye.getItemMeta();
			im.setDisplayName(onName);
			dye.setItemMeta(im);
			
			p.getInventory().setItem(1, dye);
			p.updateInventory();
			p.sendMessage(Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aEs sind nun alle Spieler sichtbar.");
			p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 10);
			invanish.remove(p.getName());
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		for(Player online : Bukkit.getOnlinePlayers()) {
			if(invanish.contains(online.getName())) {
				online.hidePlayer(p);
			}
			// A newcomer on the list hides everyone again, as the gray dye from JoinQuit says.
			if(invanish.contains(p.getName())) {
				p.hidePlayer(online);
			}
		}
	}
	
	@EventHandler
	public void onChangeWorld(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		
		// After a world change a listed player sees everyone again, so the name leaves invanish
		// and slot 1 gets the visible-state dye.
		if(invanish.contains(p.getName())) {
			for(Player online : Bukkit.getOnlinePlayers()) {
				p.showPlayer(online);
			}
			ItemStack dye = new ItemStack(Material.INK_SACK, 1, (short) 10);
			ItemMeta im = dye.getItemMeta();
			im.setDisplayName(onName);
			dye.setItemMeta(im);
			p.getInventory().setItem(1, dye);
			invanish.remove(p.getName());
		} else {
			return;
		}
	}

}

/*
 * Builds a fresh scoreboard for a player and hands it to them. onJoin rebuilds it for everyone
 * online, so the coins, the online count and the ranks are brought up to date only when someone
 * joins. Each board holds one sidebar objective filled from Scoreboard.*, the coins plugin and the
 * online count, and twelve rank teams filled from Tab.*.
 */
package de.obronia.ls.listeners;

import de.NeonnBukkit.CoinsAPI.API.CoinsAPI;
import de.obronia.ls.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * On every join, gives each online player a new scoreboard: the sidebar of Scoreboard.1 to 16 and
 * the tab list sorted by rank.
 */
public class ScoreboardManager implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			setScoreboard(p);
		}
	}

	public void setScoreboard(Player p) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("lobby", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(Main.instance.cfg.getString("Scoreboard.Title").replaceAll("&", "§"));

		// Line 1 gets the highest score, so it stands at the top. Lines 3 and 6 are not taken from
		// the config: they show the coins and the online count.
		for (int line = 1; line <= 16; line++) {
			String text;
			if (line == 3) {
				text = " §3\u00BB " + CoinsAPI.getCoins(p.getUniqueId().toString());
			} else if (line == 6) {
				text = " §8\u00BB " + Bukkit.getOnlinePlayers().size();
			} else {
				text = Main.instance.cfg.getString("Scoreboard." + line).replaceAll("&", "§").replaceAll("%player%", p.getName());
			}
			obj.getScore(text).setScore(17 - line);
		}

		// One team per rank; the names sort from 01 to 12, so the tab list shows the highest rank
		// first. Each player joins the team of the first Tab.PermissionN they hold.
		Team[] teams = new Team[13];
		for (int i = 1; i <= 12; i++) {
			// Index 0 stays empty, so team i matches the config keys Tab.i and Tab.Permissioni; i
			// = 5 gives the team name "05". The zero padding keeps "10" to "12" after "09" when
			// the names are sorted.
			teams[i] = board.registerNewTeam((i < 10 ? "0" : "") + i);
			teams[i].setPrefix(Main.instance.cfg.getString("Tab." + i).replaceAll("&", "§"));
		}
		// A player who holds none of the twelve Tab permissions joins no team and shows no prefix.
		for (Player online : Bukkit.getOnlinePlayers()) {
			for (int i = 1; i <= 12; i++) {
				if (online.hasPermission(Main.instance.cfg.getString("Tab.Permission" + i))) {
					teams[i].addEntry(online.getName());
					break;
				}
			}
		}
		p.setScoreboard(board);
	}
}

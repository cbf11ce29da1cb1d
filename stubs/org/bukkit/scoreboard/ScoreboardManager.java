// Stand-in of the server API (Bukkit 1.8.8), not the real interface: makes scoreboards.
package org.bukkit.scoreboard;

public interface ScoreboardManager {

	Scoreboard getNewScoreboard();
}

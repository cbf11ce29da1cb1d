// Stand-in of the server API (Bukkit 1.8.8), not the real interface: objectives and teams that a
// player's screen shows; the tab list lists the teams by name, as the client sorts them.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<>();
	private final Map<String, Team> teams = new TreeMap<>();

	/**
	 * Ignores both arguments; Bukkit stores them and rejects duplicate names.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives) {
			if (objective.getDisplaySlot() == slot) {
				return objective;
			}
		}
		return null;
	}

	public Team registerNewTeam(String name) {
		Team team = new Team();
		// Overwrites a same-named team; Bukkit throws.
		teams.put(name, team);
		return team;
	}

	public Set<Team> getTeams() {
		return new LinkedHashSet<>(teams.values());
	}
}

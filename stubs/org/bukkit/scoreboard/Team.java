// Stand-in of the server API (Bukkit 1.8.8), not the real interface: entries that share a name
// prefix in the tab list.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

public class Team {

	private final Set<String> entries = new LinkedHashSet<>();
	private String prefix = "";

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void addEntry(String entry) {
		entries.add(entry);
	}

	/**
	 * Returns the live set; Bukkit returns an unmodifiable copy.
	 */
	public Set<String> getEntries() {
		return entries;
	}
}

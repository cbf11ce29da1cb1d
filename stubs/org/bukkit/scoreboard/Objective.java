// Stand-in of the server API (Bukkit 1.8.8), not the real interface: scores under a title; its
// text shows the lines from the highest score down.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	final Map<String, Integer> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot slot;

	public void setDisplayName(String name) {
		// Any length is taken here; Bukkit throws for a display name over 32 characters.
		displayName = name;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	@Override
	public String toString() {
		List<Map.Entry<String, Integer>> lines = new ArrayList<>(scores.entrySet());
		lines.sort((a, b) -> b.getValue() - a.getValue());
		StringBuilder text = new StringBuilder("\"" + displayName + "\"");
		for (Map.Entry<String, Integer> line : lines) {
			text.append(" | ").append(line.getKey());
		}
		return text.toString();
	}
}

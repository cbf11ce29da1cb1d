// Stand-in of the server API (Bukkit 1.8.8), not the real interface: the help topics, one for
// each command and alias ("/name").
package org.bukkit.help;

public interface HelpMap {

	/** Null where the server has no such topic. */
	HelpTopic getHelpTopic(String topicName);
}

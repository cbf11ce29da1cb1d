// Stand-in of the server API (Bukkit 1.8.8), not the real class: one help topic.
package org.bukkit.help;

public class HelpTopic {
}

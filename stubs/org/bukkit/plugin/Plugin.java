// Stand-in of the server API (Bukkit 1.8.8), not the real interface: a plug-in the server runs.
package org.bukkit.plugin;

public interface Plugin {

	String getName();
}

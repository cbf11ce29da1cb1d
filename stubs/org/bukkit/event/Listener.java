// Stand-in of the server API (Bukkit 1.8.8), not the real interface: holds @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}

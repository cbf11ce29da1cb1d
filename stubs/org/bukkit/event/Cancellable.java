// Stand-in of the server API (Bukkit 1.8.8), not the real interface: an event that a listener
// may cancel.
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}

// Stand-in of the server API (Bukkit 1.8.8), not the real class: something that happened, passed
// to the listeners. The cancel flag serves the events that implement Cancellable.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

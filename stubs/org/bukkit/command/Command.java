// Stand-in of the server API (Bukkit 1.8.8), not the real class: a command by its name.
package org.bukkit.command;

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

// Stand-in of the server API (Bukkit 1.8.8), not the real interface: who runs a command.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}

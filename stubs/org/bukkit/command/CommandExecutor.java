// Stand-in of the server API (Bukkit 1.8.8), not the real interface: runs a command.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

// Stand-in of the server API (Bukkit 1.8.8), not the real class: a command from plugin.yml,
// handed to its executor. As on the server, a false result sends the usage from plugin.yml, or
// "/NAME" where it gives none.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage != null ? usage : "/" + name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success;
		try {
			// No permission is tested here, while Bukkit's execute first refuses a sender who
			// lacks the command's permission.
			success = executor.onCommand(sender, this, label, args);
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			return false;
		}
		if (!success && !usage.isEmpty()) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return success;
	}
}

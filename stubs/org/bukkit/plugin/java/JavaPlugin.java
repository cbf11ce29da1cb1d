// Stand-in of the server API (Bukkit 1.8.8), not the real class: the base of a plug-in's main
// class, with its data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	// Set before the subclass's fields, so that they may call getConfig().
	private final PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
	private final File configFile = new File(loader.dataFolder, "config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public String getName() {
		return loader.name;
	}

	public File getDataFolder() {
		return loader.dataFolder;
	}

	public Server getServer() {
		return loader.server;
	}

	public PluginCommand getCommand(String name) {
		return loader.server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml into a new configuration object. */
	public void reloadConfig() {
		// Unlike Bukkit, no defaults come from a config.yml packed with the plug-in; only the file
		// on disk counts.
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			System.out.println("Could not save config to " + configFile + ": " + e);
		}
	}
}

// Stand-in of the Minecraft server (the host), not the real one: it loads the plug-in named by
// plugin.yml on the class path, keeps players, worlds, commands, listeners and scheduled tasks,
// and prints what players receive. Broadcasts, join, quit and chat lines print once as
// "[all] text". It simulates no physics.
package org.bukkit;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager, BukkitScheduler, ScoreboardManager, HelpMap {

	private final File root;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;
	private JavaPlugin plugin;

	/** A server whose plugins folder lies in root, with the world "world". */
	public Server(File root) {
		this.root = root;
		worlds.put("world", new World("world"));
		Bukkit.server = this;
	}

	/** Reads plugin.yml, registers its commands and aliases, creates the main class and enables it. */
	@SuppressWarnings("unchecked")
	public void start() {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((label, entry) -> {
			PluginCommand command = new PluginCommand(label, (String) entry.get("usage"));
			commands.put(label, command);
			for (Object alias : (List<Object>) entry.getOrDefault("aliases", Collections.emptyList())) {
				commands.put(alias.toString(), command);
			}
		});
		try {
			plugin = (JavaPlugin) new PluginClassLoader(this, name, new File(root, "plugins/" + name))
					.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not load " + name, e);
		}
		plugin.onEnable();
	}

	/** Disables the plug-in and drops its commands, listeners and tasks. */
	public void stop() {
		plugin.onDisable();
		commands.clear();
		handlers.clear();
		tasks.clear();
	}

	public void reload() {
		stop();
		start();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Runs "name args" for the sender; an unknown name gets the server's answer. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public HelpTopic getHelpTopic(String topicName) {
		return topicName.startsWith("/") && commands.containsKey(topicName.substring(1).toLowerCase())
				? new HelpTopic() : null;
	}

	public HelpMap getHelpMap() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler info = method.getAnnotation(EventHandler.class);
			if (info != null && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method, info));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.info.priority()));
	}

	/** Calls each handler for the event's type in priority order; a handler's failure is logged. */
	@Override
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event) || handler.info.ignoreCancelled()
					&& event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
						+ plugin.getName() + ": " + e.getCause());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public void runTaskLater(Plugin owner, Runnable task, long delay) {
		// A Runnable scheduled again replaces its earlier tick here, unlike Bukkit, which runs
		// each scheduling as a separate task.
		tasks.put(task, tick + Math.max(1, delay));
	}

	/** Lets the ticks pass, running each task when its tick comes. */
	public void runTicks(int count) {
		for (int i = 0; i < count; i++) {
			tick++;
			for (Runnable task : new ArrayList<>(tasks.keySet())) {
				if (tasks.get(task) <= tick) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}

	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is dropped here, while Bukkit's inventory keeps it as its holder.
		return new Inventory(title, size);
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	public Player getPlayer(String name) {
		// Only the exact name matches here, unlike Bukkit's getPlayer, which also accepts a
		// case-insensitive prefix of an online player's name.
		return players.get(name);
	}

	/** Null for a world that isn't loaded. */
	public World getWorld(String name) {
		return worlds.get(name);
	}

	/** Loads the world where it isn't yet. */
	public World loadWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public void broadcastMessage(String message) {
		System.out.println("[all] " + message);
	}

	/** A player with these permissions joins at 0 64 0 in "world". */
	public Player join(String name, Collection<String> permissions) {
		Player player = new Player(name, permissions, new Location(worlds.get("world"), 0, 64, 0));
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(String name) {
		PlayerQuitEvent event = new PlayerQuitEvent(players.get(name), "§e" + name + " left the game");
		callEvent(event);
		players.remove(name);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	private static final class Handler {

		final Listener listener;
		final Method method;
		final EventHandler info;

		Handler(Listener listener, Method method, EventHandler info) {
			this.listener = listener;
			this.method = method;
			this.info = info;
		}
	}
}

// Stand-in of the server API (Bukkit 1.8.8), not the real interface: an online player of the
// stand-in server. Every message it receives prints as "[NAME] text"; "*" holds every
// permission.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean flying;
	private Inventory openInventory;
	private Scoreboard scoreboard;

	public Player(String name, Collection<String> permissions, Location location) {
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		super.teleport(location);
	}

	@Override
	public String getName() {
		return name;
	}

	/** As an offline-mode server derives it from the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains("*") || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** Runs the command as if typed, without PlayerCommandPreprocessEvent. */
	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	/** A line typed into the chat: a command when it starts with /. */
	public void chat(String message) {
		Server server = Bukkit.getServer();
		if (message.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
			server.callEvent(event);
			if (!event.isCancelled()) {
				server.dispatchCommand(this, event.getMessage().substring(1));
			}
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
			server.callEvent(event);
			if (!event.isCancelled()) {
				System.out.println("[all] " + String.format(event.getFormat(), name, event.getMessage()));
			}
		}
	}

	@Override
	public boolean teleport(Location to) {
		World from = getWorld();
		// No PlayerTeleportEvent is fired here, so no listener can cancel the move, unlike the
		// server.
		super.teleport(to);
		if (from != to.getWorld()) {
			Bukkit.getServer().callEvent(new PlayerChangedWorldEvent(this));
		}
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		// Flight is left as it was here; on the server creative allows flight, survival clears it,
		// after a PlayerGameModeChangeEvent.
		gameMode = mode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		flying = value;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void updateInventory() {
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** Null while none is open. */
	public Inventory getOpenInventory() {
		// The server returns an InventoryView, never null, showing the player's own crafting view
		// when nothing else is open.
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public Scoreboard getScoreboard() {
		// Null until set here; on the server a player starts on the main scoreboard.
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/** The projectile starts at the player, flying along the view. */
	public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
		T projectile;
		try {
			projectile = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		projectile.teleport(getLocation());
		projectile.setVelocity(getLocation().getDirection().multiply(1.5));
		return projectile;
	}
}

// Stand-in of the server's console, not the real one: starts the stand-in server in the working
// directory and reads one line at a time from standard input:
//   join NAME [PERMISSION...] | quit NAME | console COMMAND | NAME say TEXT | NAME hold SLOT | NAME use [X Y Z]
//   NAME click SLOT | NAME move X Y Z | NAME place X Y Z | NAME break X Y Z | NAME fish X Y Z
//   NAME world WORLD | NAME show | setblock X Y Z MATERIAL | wait TICKS | reload | stop
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public final class Console {

	/** The console as a command sender: it holds every permission and prints what it gets as [CONSOLE]. */
	private static final CommandSender SENDER = new CommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	private Console() {
	}

	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("."));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!run(server, line)) {
					break;
				}
			} catch (RuntimeException e) {
				System.out.println("Could not run \"" + line + "\": " + e);
			}
		}
		server.stop();
	}

	/** Runs one console line; false for "stop". */
	public static boolean run(Server server, String line) {
		String[] w = line.trim().split(" +");
		switch (w[0]) {
		case "":
			return true;
		case "stop":
			return false;
		case "reload":
			server.reload();
			return true;
		case "wait":
			server.runTicks(Integer.parseInt(w[1]));
			return true;
		case "join":
			server.join(w[1], Arrays.asList(w).subList(2, w.length));
			return true;
		case "quit":
			server.quit(w[1]);
			return true;
		case "console":
			server.dispatchCommand(SENDER, line.trim().split(" +", 2)[1]);
			return true;
		case "setblock":
			block(server.getWorld("world"), w, 1).setType(Material.valueOf(w[4]));
			return true;
		default:
			break;
		}
		Player p = server.getPlayer(w[0]);
		if (p == null || w.length < 2) {
			throw new IllegalArgumentException("no such player or line");
		}
		PlayerInventory inventory = p.getInventory();
		ItemStack hand = inventory.getItem(inventory.getHeldItemSlot());
		switch (w[1]) {
		case "say":
			p.chat(line.trim().split(" +", 3)[2]);
			break;
		case "hold":
			inventory.setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "use":
			Block clicked = w.length > 2 ? block(p.getWorld(), w, 2) : null;
			server.callEvent(new PlayerInteractEvent(p, clicked == null ? Action.RIGHT_CLICK_AIR
					: Action.RIGHT_CLICK_BLOCK, hand, clicked));
			break;
		case "click":
			Inventory open = p.getOpenInventory() != null ? p.getOpenInventory() : inventory;
			int slot = Integer.parseInt(w[2]);
			InventoryClickEvent click = new InventoryClickEvent(p, open, open.getItem(slot));
			server.callEvent(click);
			// Uncancelled, a click on a menu moves the item into the player's inventory, as a shift-click does.
			if (!click.isCancelled() && open != inventory && open.getItem(slot) != null) {
				inventory.addItem(open.getItem(slot));
				open.setItem(slot, null);
			}
			break;
		case "move":
			Location from = p.getLocation();
			PlayerMoveEvent move = new PlayerMoveEvent(p, new Location(p.getWorld(), number(w[2]), number(w[3]),
					number(w[4]), from.getYaw(), from.getPitch()));
			server.callEvent(move);
			if (!move.isCancelled()) {
				p.teleport(move.getTo());
			}
			break;
		case "place":
			if (hand == null) {
				break;
			}
			// The event carries only the player, and the held stack is never used up, unlike the
			// server, which takes one item from a survival player's hand for each block placed.
			BlockPlaceEvent place = new BlockPlaceEvent(p);
			server.callEvent(place);
			if (!place.isCancelled()) {
				Block target = block(p.getWorld(), w, 2);
				if (hand.getType() == Material.SKULL_ITEM) {
					target.setType(Material.SKULL);
					((Skull) target.getState()).setOwner(((SkullMeta) hand.getItemMeta()).getOwner());
				} else {
					target.setType(hand.getType());
				}
			}
			break;
		case "break":
			BlockBreakEvent breaking = new BlockBreakEvent(p);
			server.callEvent(breaking);
			if (!breaking.isCancelled()) {
				// No items drop here, unlike the server, where a survival player who breaks a
				// block gets what it yields.
				block(p.getWorld(), w, 2).setType(Material.AIR);
			}
			break;
		case "fish":
			if (hand == null || hand.getType() != Material.FISHING_ROD) {
				break;
			}
			Fish hook = new Fish();
			Location rest = new Location(p.getWorld(), number(w[2]), number(w[3]), number(w[4]));
			hook.teleport(rest);
			rest.setY(rest.getY() - 1);
			boolean resting = rest.getBlock().getType() != Material.AIR;
			server.callEvent(new PlayerFishEvent(p, hook, resting ? PlayerFishEvent.State.IN_GROUND
					: PlayerFishEvent.State.FAILED_ATTEMPT));
			break;
		case "world":
			Location at = p.getLocation();
			p.teleport(new Location(server.loadWorld(w[2]), at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch()));
			break;
		case "show":
			show(server, p);
			break;
		default:
			throw new IllegalArgumentException("unknown action " + w[1]);
		}
		return true;
	}

	private static double number(String text) {
		return Double.parseDouble(text);
	}

	/** The block at the three numbers from w[start]. */
	private static Block block(World world, String[] w, int start) {
		return world.getBlockAt(Integer.parseInt(w[start]), Integer.parseInt(w[start + 1]), Integer.parseInt(w[start + 2]));
	}

	private static void show(Server server, Player p) {
		String head = p.getName() + " show: ";
		PlayerInventory inventory = p.getInventory();
		System.out.println(head + "location " + p.getLocation());
		System.out.println(head + "gamemode " + p.getGameMode() + ", allowFlight " + p.getAllowFlight() + ", flying "
				+ p.isFlying() + ", velocity " + p.getVelocity());
		System.out.println(head + "hotbar " + slots(inventory, 9) + "held " + inventory.getHeldItemSlot());
		System.out.println(head + "armour " + inventory.getHelmet() + ", " + inventory.getChestplate() + ", "
				+ inventory.getLeggings() + ", " + inventory.getBoots());
		Inventory open = p.getOpenInventory();
		System.out.println(head + "open " + (open == null ? "none" : "\"" + open.getTitle() + "\" " + slots(open, open.getSize())));
		StringBuilder hidden = new StringBuilder();
		for (Player other : server.getOnlinePlayers()) {
			if (!p.canSee(other)) {
				hidden.append(other.getName()).append(' ');
			}
		}
		System.out.println(head + "hidden " + hidden);
		Scoreboard board = p.getScoreboard();
		System.out.println(head + "sidebar " + (board == null ? "none" : board.getObjective(DisplaySlot.SIDEBAR)));
		StringBuilder tab = new StringBuilder();
		for (Team team : board == null ? Collections.<Team>emptySet() : board.getTeams()) {
			for (String entry : team.getEntries()) {
				tab.append(entry).append("=\"").append(team.getPrefix()).append("\" ");
			}
		}
		System.out.println(head + "tab " + tab);
		System.out.println(head + "rides " + (p.getVehicle() == null ? "nothing" : p.getVehicle().getClass().getSimpleName()));
	}

	private static String slots(Inventory inventory, int count) {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < count; slot++) {
			if (inventory.getItem(slot) != null) {
				text.append(slot).append('=').append(inventory.getItem(slot)).append("; ");
			}
		}
		return text.toString();
	}
}

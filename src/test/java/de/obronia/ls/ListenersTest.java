/*
 * Exercises the listeners through the same Lobby setup: joins and quits, chat formats, the sidebar
 * and tab list, unknown commands, the hotbar items and their menus, the gadgets and the gold
 * plates. Menu clicks are given by slot number. show prints the hotbar, the open menu and the
 * scoreboard as text for the assertions.
 */
package de.obronia.ls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The listeners: joins, chat, the hotbar items with their menus, gadgets and jump pads. */
class ListenersTest {

	static final String P = "[Alice] §eDeinServer §8| ";

	@TempDir
	File dir;

	/**
	 * The second player's /gamemode 1 is refused for lack of rights. The first player joins in
	 * survival with the compass, the shown-state dye, the cosmetics chest, the no-gadget barrier
	 * and the settings item.
	 */
	@Test
	void joinAndQuitAnnounceAndGiveTheHotbar() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Bob", "Bob say /gamemode 1");
		assertTrue(lobby.run("join Alice").contains("[all] §eDeinServer §8| §aDer Spieler §eAlice §ahat den Server betreten!"));
		Player alice = lobby.player("Alice");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertTrue(lobby.run("Alice show").contains("hotbar 0=COMPASS:0 \"§b§lCompass\"; 1=INK_SACK:10 \"§a§lAlle Spieler sichtbar\"; "
				+ "4=CHEST:0 \"§l§6Cosmetics §7/ §l§6Gadgets\"; 5=BARRIER:0 \"§c§lKein Gadget ausgewählt!\"; "
				+ "8=REDSTONE_COMPARATOR:0 \"§c§lEinstellungen\"; "));
		assertTrue(lobby.run("quit Alice").contains("[all] §eDeinServer §8| §aDer Spieler §eAlice §ahat den Server verlassen!"));
	}

	@Test
	void chatShowsTheFirstRankHeldOrIsRefused() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice lb.chat lb.gold lb.admin", "join Bob lb.chat", "join Carol");
		assertTrue(lobby.run("Alice say 100% & %s").contains("[all] §4Admin §8| §4Alice §7» 100% & %s"));
		assertTrue(lobby.run("Bob say hi").contains("[all] §8Spieler §8| §8Bob §7» hi"));
		String refused = lobby.run("Carol say hi");
		assertEquals("[Carol] §eDeinServer §8| §cDu darfst den Chat nicht benutzen!\n", refused);
	}

	@Test
	void scoreboardShowsCoinsOnlineCountNameAndRanks() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice lb.admin lb.spieler", "join Bob lb.spieler", "join Carol");
		String show = lobby.run("Alice show");
		assertTrue(show.contains("sidebar \"§8» §eDeinServer §8«\" | §0 | §7Coins: |  §3» 0 | §e  | §7Online: |  §8» 3 | §1  | "
				+ "§7Name: |  §8» §eAlice | §1 | §7Teamspeak: |  §8» §eDeinServer.de | §3 | §7Forum: |  §8» §ehttp://deinserver.de | §4\n"), show);
		assertTrue(show.contains("tab Alice=\"§4Admin §8| §4\" Bob=\"§8Spieler §8| §8\" \n"), show);
	}

	@Test
	void unknownCommandsAreAnsweredAndNotRun() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice *");
		// The exact output proves that only the not-found notice is sent, and /LS in capitals is
		// still recognised.
		assertEquals(P + "§cDieser Command existiert nicht!\n", lobby.run("Alice say /nosuchcommand x"));
		assertTrue(lobby.run("Alice say /LS").contains("Plugin by ExampleDev"));
	}

	/**
	 * Hiding holds for players who join later and survives a rejoin, together with dye 8 in slot
	 * 1. After she shows everyone, hiding again and changing world ends with everyone visible and
	 * dye 10, and that state also survives the next rejoin.
	 */
	@Test
	void hiderDyeHidesEveryoneAndTheStateOutlivesARejoin() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice", "join Bob");
		Player bob = lobby.player("Bob");
		assertTrue(lobby.run("Alice hold 1", "Alice use").contains(P + "§aDu siehst nun keine Spieler mehr!"));
		assertFalse(lobby.player("Alice").canSee(bob));
		assertEquals(8, lobby.player("Alice").getInventory().getItem(1).getDurability());
		lobby.run("join Carol");
		assertFalse(lobby.player("Alice").canSee(lobby.player("Carol")));
		lobby.run("quit Alice", "join Alice");
		Player alice = lobby.player("Alice");
		assertFalse(alice.canSee(lobby.player("Carol")) || alice.canSee(bob));
		assertEquals(8, alice.getInventory().getItem(1).getDurability());
		assertTrue(lobby.run("Alice hold 1", "Alice use").contains(P + "§aEs sind nun alle Spieler sichtbar."));
		assertTrue(alice.canSee(bob));
		lobby.run("Alice use", "Alice world nether");
		assertTrue(alice.canSee(bob));
		assertEquals(10, alice.getInventory().getItem(1).getDurability());
		lobby.run("quit Alice", "join Alice");
		assertTrue(lobby.player("Alice").canSee(bob));
	}

	@Test
	void settingsMenuSwitchesHiderAndFlight() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice lb.fly", "join Bob", "Alice hold 8", "Alice use");
		assertTrue(lobby.run("Alice show").contains("open \"§c§lEinstellungen\" 2=INK_SACK:10 \"§aAlle Spieler sichtbar!\""));
		lobby.run("Alice click 2");
		Player alice = lobby.player("Alice");
		// A click in the menu does not move the item into the player's own inventory.
		assertNull(alice.getInventory().getItem(2));
		assertFalse(alice.canSee(lobby.player("Bob")));
		assertEquals(8, alice.getInventory().getItem(1).getDurability());
		assertTrue(lobby.run("Alice click 6").contains(P + "§aDu kannst nun fliegen!"));
		assertTrue(alice.isFlying());
		String layout = lobby.run("Alice show") + lobby.run("Alice use", "Alice show");
		// The pattern must match twice: in the menu reopened by the fly click and in the one the
		// settings item opens afterwards.
		assertEquals(2, layout.split("2=INK_SACK:8 \"§cKeine Spieler sichtbar!\".*6=FEATHER:0 \"§aFly aktiviert!\"", -1).length - 1, layout);
		lobby.run("Alice click 2", "Alice click 6");
		assertTrue(alice.canSee(lobby.player("Bob")));
		assertFalse(alice.getAllowFlight());
		lobby.run("Alice use");
		// Reopening after switching both options back shows the default layout.
		assertTrue(lobby.run("Alice show").contains("2=INK_SACK:10 \"§aAlle Spieler sichtbar!\" [§7Klicke, um alle Spieler zu verstecken.]; 6=FEATHER:0 \"§cFly deaktiviert!\""));
		lobby.run("Bob hold 8", "Bob use");
		// Without lb.fly, the flight button is refused.
		assertTrue(lobby.run("Bob click 6").contains("[Bob] §eDeinServer §8| §cDazu hast du keine Rechte!"));
		assertFalse(lobby.player("Bob").getAllowFlight());
	}

	@Test
	void compassOpensTheNavigatorAndItsEntriesTeleport() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice *", "Alice move 3 64 3", "Alice say /setspawn", "Alice move 20 64 9", "Alice say /setwarp SkyWars",
				"Alice move 0 64 0", "Alice use");
		String menu = lobby.run("Alice show");
		assertTrue(menu.contains("open \"§b§lCompass\" 0=MAGMA_CREAM:0 \"§f§lSpawn\""), menu);
		// The head in slot 4 carries data value 3 and the owner from Compass.Community.HeadOwner.
		assertTrue(menu.contains("4=SKULL_ITEM:3 \"§6§lCommunity\" [§7Klicke hier um dich zu teleportieren.] owner ExampleDev"), menu);
		lobby.run("Alice click 2");
		assertEquals(20, lobby.player("Alice").getLocation().getX());
		assertNull(lobby.player("Alice").getInventory().getItem(2));
		lobby.run("Alice click 0");
		assertEquals(3, lobby.player("Alice").getLocation().getX());
		assertTrue(lobby.run("Alice click 1").contains(P + "§cDieser Warp existiert nicht!"));
	}

	@Test
	void cosmeticsPutOnClothesWithTheirPermission() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice lb.cosmetics.helm lb.cosmetics.red.schuhe", "Alice hold 4", "Alice use", "Alice click 1");
		Player alice = lobby.player("Alice");
		assertEquals("LEATHER_HELMET:0 \"§bLeder Helm - Bekleidung\" [§7Das feinste vom feinsten!]", alice.getInventory().getHelmet().toString());
		assertTrue(lobby.run("Alice use", "Alice click 2").contains(P + "§cDazu hast du keine Rechte!"));
		assertNull(alice.getInventory().getItem(2));
		lobby.run("Alice click 26");
		assertTrue(lobby.run("Alice show").contains("13=LEATHER_BOOTS:0 \"§9Leder Schuhe - Bekleidung\" [§7Das feinste vom feinsten!] #0000FF"));
		lobby.run("Alice click 4");
		assertTrue(alice.getInventory().getBoots().toString().endsWith("#FF0000"));
		lobby.run("Alice use", "Alice click 7");
		assertNull(alice.getInventory().getHelmet());
		assertNull(alice.getInventory().getBoots());
	}

	@Test
	void gadgetsWorkAndComeBackAfterTheirCooldown() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice", "Alice hold 4", "Alice use", "Alice click 10", "Alice hold 5", "Alice use");
		Player alice = lobby.player("Alice");
		assertEquals(1, alice.getVelocity().getY());
		assertEquals(2, alice.getVelocity().getZ(), 1e-9);
		assertEquals(Material.FIREWORK_CHARGE, alice.getInventory().getItem(5).getType());
		lobby.run("wait 79");
		assertEquals(Material.FIREWORK_CHARGE, alice.getInventory().getItem(5).getType());
		lobby.run("wait 1");
		assertEquals(Material.SLIME_BALL, alice.getInventory().getItem(5).getType());

		lobby.run("Alice hold 4", "Alice use", "Alice click 11", "Alice hold 5", "Alice use");
		assertEquals("EnderPearl", alice.getVehicle().getClass().getSimpleName());
		lobby.run("wait 80");
		assertEquals(Material.ENDER_PEARL, alice.getInventory().getItem(5).getType());

		lobby.run("Alice hold 4", "Alice use", "Alice click 12", "Alice hold 5", "Alice fish 10 64 0");
		// There is no block under 10 64 0 yet, so the hook does not pull.
		assertEquals(0, alice.getVelocity().getX(), 1e-9);
		lobby.run("setblock 10 63 0 STONE", "Alice fish 10 64 0");
		assertEquals(1.7, alice.getVelocity().getX(), 0.01);
		assertEquals(64.5, alice.getLocation().getY());

		lobby.run("Alice hold 4", "Alice use", "Alice click 16");
		assertEquals(Material.BARRIER, alice.getInventory().getItem(5).getType());
	}

	@Test
	void goldPlatesLaunchForwardAndUp() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice", "setblock 5 64 5 GOLD_PLATE", "Alice move 4 64 5");
		assertEquals(0, lobby.player("Alice").getVelocity().getY());
		lobby.run("Alice move 5 64 5");
		Vector velocity = lobby.player("Alice").getVelocity();
		assertTrue(velocity.getZ() > 0 && velocity.getY() > 0, velocity.toString());
		assertTrue(lobby.player("Alice").getFallDistance() < 0);
	}
}

/*
 * Drives the plugin through Lobby: each test starts it in a fresh temporary folder, feeds it
 * scripted lines such as joins, chat, moves and clicks, and checks the output and the player and
 * world state. Output lines are tagged with their receiver ([Alice], [all] or [CONSOLE]), followed
 * by the converted prefix and the message. Permissions follow the name on a join line, and these
 * tests use * where every command must be allowed.
 */
package de.obronia.ls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The commands, typed by players on the stand-in server. */
class CommandsTest {

	/**
	 * The default prefix as the first player sees it, with its & codes already converted.
	 */
	static final String P = "[Alice] §eDeinServer §8| ";

	@TempDir
	File dir;

	/**
	 * Only Prefix is written beforehand. Starting must add the header and every other default
	 * without overwriting the custom value, and each listed command must answer with that custom
	 * prefix or a broadcast.
	 */
	@Test
	void startWritesConfigKeepsSetKeysAndRegistersEveryCommand() throws IOException {
		File config = new File(dir, "plugins/LobbySystem/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Prefix: '&aMein '\n".getBytes(StandardCharsets.UTF_8));
		Lobby lobby = new Lobby(dir);
		assertTrue(lobby.started.contains("Aktiviert ~ LobbySystem"));
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(text.startsWith("# Plugin by ExampleDev"), text);
		assertTrue(text.contains("Prefix: '&aMein '") && text.contains("Permission12: lb.spieler")
				&& text.contains("'5': 6103-9213-8892-2913"), text);
		lobby.run("join Alice *");
		for (String command : new String[] { "build", "setspawn", "spawn", "afk", "gamemode 1", "fly", "warp", "setwarp",
				"removewarp", "getcookiehead", "lobbysystem", "ls", "chatclear", "links", "list", "code" }) {
			String out = lobby.run("Alice say /" + command);
			assertTrue(out.startsWith("[Alice] §aMein ") || out.startsWith("[all] "), command + ": " + out);
		}
		assertTrue(lobby.stop().contains("Deaktiviert ~ LobbySystem"));
	}

	/**
	 * Build mode unlocks both placing and breaking: the first player's head at 2 64 2 and her
	 * broken stone at 1 64 1 stay. The second player's place and break are cancelled, so 3 64 3
	 * stays empty and the head is kept.
	 */
	@Test
	void buildSwitchesModeAndOnlyBuildersChangeBlocks() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice *", "join Bob", "setblock 1 64 1 STONE");
		assertTrue(lobby.run("Alice say /build").contains(P + "§aDer §eBau-Modus §awurde erfolgreich aktiviert!"));
		Player alice = lobby.player("Alice");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		// Entering build mode clears the hotbar, and leaving it gives the compass back.
		assertEquals(null, alice.getInventory().getItem(0));
		lobby.run("Alice say /getcookiehead", "Alice place 2 64 2", "Alice break 1 64 1", "Bob place 3 64 3", "Bob break 2 64 2");
		assertEquals(Material.AIR, lobby.server.getWorld("world").getBlockAt(1, 64, 1).getType());
		assertEquals(Material.SKULL, lobby.server.getWorld("world").getBlockAt(2, 64, 2).getType());
		assertEquals(Material.AIR, lobby.server.getWorld("world").getBlockAt(3, 64, 3).getType());
		assertTrue(lobby.run("Alice say /build").contains("§awurde erfolgreich deaktiviert!"));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(Material.COMPASS, alice.getInventory().getItem(0).getType());
		// The refusal for /build ends in two exclamation marks, unlike the other commands.
		assertTrue(lobby.run("Bob say /build").contains("[Bob] §eDeinServer §8| §cDazu hast du keine Rechte!!"));
	}

	/**
	 * Joining with no spawn set gives the notice. After the spawn is set at 7 65 -3 and the first
	 * player walks away, /spawn brings her back to x 7, and a later join places the second player
	 * at z -3.
	 */
	@Test
	void spawnIsSetTeleportedToAndUsedOnJoin() {
		Lobby lobby = new Lobby(dir);
		assertTrue(lobby.run("join Alice *").contains(P + "§cEs wurde noch kein Spawn gesetzt!"));
		lobby.run("Alice move 7 65 -3", "Alice say /setspawn", "Alice move 50 64 50", "Alice say /spawn", "join Bob");
		assertEquals(7, lobby.player("Alice").getLocation().getX());
		assertEquals(-3, lobby.player("Bob").getLocation().getZ());
		assertTrue(lobby.run("Bob say /setspawn").contains("[Bob] §eDeinServer §8| §cDazu hast du keine Rechte!"));
	}

	@Test
	void afkTogglesForEveryone() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice lb.afk");
		assertTrue(lobby.run("Alice say /afk").contains("[all] §eDeinServer §8| §eAlice §aist nun AFK!"));
		assertTrue(lobby.run("Alice say /afk").contains("§eAlice §aist nun nicht mehr AFK!"));
	}

	@Test
	void gamemodeSetsTheModeOrRefusesOtherNumbers() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice lb.gm");
		assertTrue(lobby.run("Alice say /gamemode 2").contains(P + "§aDu bist nun im GameMode 2!"));
		assertEquals(GameMode.ADVENTURE, lobby.player("Alice").getGameMode());
		assertTrue(lobby.run("Alice say /gamemode 7").contains(P + "§cDazu hast du keine Rechte!"));
		assertEquals(GameMode.ADVENTURE, lobby.player("Alice").getGameMode());
	}

	/**
	 * Without lb.fly, the second player's /fly leaves flight off.
	 */
	@Test
	void flyToggles() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice lb.fly", "join Bob");
		assertTrue(lobby.run("Alice say /fly").contains(P + "§aDu kannst nun fliegen!"));
		assertTrue(lobby.player("Alice").isFlying());
		assertTrue(lobby.run("Alice say /fly").contains(P + "§aDu kannst nun nicht mehr fliegen!"));
		assertFalse(lobby.player("Alice").getAllowFlight());
		lobby.run("Bob say /fly");
		assertFalse(lobby.player("Bob").getAllowFlight());
	}

	/**
	 * A second start on the same folder reads the warp back from warps.yml. The console may remove
	 * it, after which both /warp and /removewarp report it missing.
	 */
	@Test
	void warpsOutliveARestart() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice *", "Alice move 12 70 4", "Alice say /setwarp BedWars");
		// A second /setwarp with the same name is refused and does not overwrite the stored warp.
		assertTrue(lobby.run("Alice say /setwarp BedWars").contains(P + "§cDieser Warp existiert bereits!"));
		lobby.stop();
		lobby = new Lobby(dir);
		lobby.run("join Alice *");
		assertTrue(lobby.run("Alice say /warp BedWars").contains(P + "§aDu bist nun bei §eBedWars§a."));
		assertEquals(12, lobby.player("Alice").getLocation().getX());
		assertTrue(lobby.run("console removewarp BedWars").contains("[CONSOLE] §eDeinServer §8| §aDu hast den Warp §eBedWars§a erfolgreich enfernt!"));
		assertTrue(lobby.run("Alice say /warp BedWars").contains(P + "§cDieser Warp existiert nicht!"));
		assertTrue(lobby.run("Alice say /removewarp BedWars").contains(P + "§cDieser Warp existiert nicht!"));
	}

	/**
	 * The first player lacks the rights. The second has them and gets a syntax line for each wrong
	 * argument count: none for /warp and /removewarp, two for /setwarp.
	 */
	@Test
	void warpCommandsAnswerWrongSyntaxAndMissingRights() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice", "join Bob *");
		assertTrue(lobby.run("Alice say /setwarp A").contains(P + "§cDazu hast du keine Rechte!"));
		assertTrue(lobby.run("Alice say /removewarp A").contains(P + "§cDazu hast du keine Rechte!"));
		assertTrue(lobby.run("Bob say /warp").contains("§cSyntax: /warp [Name]"));
		assertTrue(lobby.run("Bob say /setwarp a b").contains("§cSyntax: /setwarp [Warp]"));
		assertTrue(lobby.run("Bob say /removewarp").contains("§cSyntax: /removewarp <Warp>"));
	}

	/**
	 * Counts are kept per player: three clicks give the first player 3, and one click gives the
	 * second player 1. A head placed by setblock, which has no owner, counts nothing, and neither
	 * does an ordinary block.
	 */
	@Test
	void cookieClickerCountsEachPlayersClicks() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice *", "join Bob", "Alice say /build", "Alice say /getcookiehead", "Alice place 3 64 3");
		String clicks = lobby.run("Alice use 3 64 3", "Alice use 3 64 3", "Alice use 3 64 3", "Bob use 3 64 3");
		assertTrue(clicks.contains(P + "§aDu hast nun §e3 §aCookies!"), clicks);
		assertTrue(clicks.contains("[Bob] §eDeinServer §8| §aDu hast nun §e1 §aCookies!"), clicks);
		lobby.run("setblock 4 64 4 SKULL");
		assertFalse(lobby.run("Alice use 4 64 4", "Alice use 1 64 1").contains("Cookies"));
	}

	/**
	 * /ls prints help for holders of lb.admin, refuses everyone else, and prints nothing for an
	 * unknown argument. After the prefix in config.yml is edited, a console reload restarts the
	 * plugin and /list uses the new prefix.
	 */
	@Test
	void lobbySystemShowsInfoAndReloadsTheConfig() throws IOException {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice lb.admin", "join Bob");
		assertTrue(lobby.run("Alice say /ls").contains(P + "§6/ls reload - Reloade das Plugin und die Config"));
		assertEquals("[Bob] §eDeinServer §8| §cDazu hast du keine Rechte!\n", lobby.run("Bob say /lobbysystem"));
		assertEquals("", lobby.run("Alice say /ls x"));
		File config = new File(dir, "plugins/LobbySystem/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		Files.write(config.toPath(), text.replace("&eDeinServer &8| ", "&aNeu ").getBytes(StandardCharsets.UTF_8));
		String out = lobby.run("console ls reload", "Alice say /list");
		assertTrue(out.contains("Deaktiviert ~ LobbySystem") && out.contains("Aktiviert ~ LobbySystem"), out);
		assertTrue(out.contains("[Alice] §aNeu §aEs sind derzeit §e2 §aOnline!"), out);
	}

	@Test
	void chatClearPushesOutOldLines() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice lb.chatclear");
		String out = lobby.run("Alice say /chatclear");
		// split with limit -1 yields one more part than there are matches, so this counts 150
		// empty broadcast lines before the final notice.
		assertEquals(150, out.split("\\[all\\] \n", -1).length - 1);
		assertTrue(out.endsWith("[all] §eDeinServer §8| §aDer Chat wurde von §eAlice §ageleert!\n"), out);
	}

	@Test
	void linksListsOrGivesOneLink() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice");
		assertTrue(lobby.run("Alice say /links").contains(P + "§c-> /links vote §7- §eZeigt dir den Links für Voten."));
		assertTrue(lobby.run("Alice say /links Webseite").endsWith(P + "§ehttp://DeinServer.de/\n" + P + "§8-------------------------\n"));
		assertTrue(lobby.run("console links teamspeak").contains("[CONSOLE] §eDeinServer §8| §eDeinServer.de"));
	}

	@Test
	void listCountsOnlinePlayers() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice");
		assertTrue(lobby.run("Alice say /list").contains(P + "§aDerzeit ist ein Spieler Online!"));
		lobby.run("join Bob");
		assertTrue(lobby.run("console list").contains("[CONSOLE] §eDeinServer §8| §aEs sind derzeit §e2 §aOnline!"));
	}

	/**
	 * Each code works once per player but separately for each player; unknown codes and a missing
	 * argument get their own answers.
	 */
	@Test
	void codeGivesCoinsOncePerCodeAndPlayer() {
		Lobby lobby = new Lobby(dir);
		lobby.run("join Alice", "join Bob");
		assertTrue(lobby.run("Alice say /code 9103-9313-8692-2913").contains(P + "§aDu hast den Code erfolgreich eingelöst!"));
		assertTrue(lobby.run("Alice say /code 9103-9313-8692-2913").contains(P + "§cDu hast bereits den Code benutzt!"));
		assertTrue(lobby.run("Alice say /code 6103-9213-8892-2913").contains("erfolgreich eingelöst!"));
		assertTrue(lobby.run("Bob say /code 9103-9313-8692-2913").contains("erfolgreich eingelöst!"));
		assertTrue(lobby.run("Alice say /code 1234").contains(P + "§cDieser Code ist ungültig!"));
		assertTrue(lobby.run("Alice say /code").contains(P + "§cSyntax: /code [Code]"));
		// The sidebar is rebuilt only on a join, so a third player joins before the coins line is
		// read.
		lobby.run("join Carol");
		assertTrue(lobby.run("Alice show").contains(" §3» 2000 |"));
	}
}

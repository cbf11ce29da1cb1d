/*
 * Lets a test drive the server: construction starts it and keeps the start-up output, run feeds
 * console lines through Console.run, and stop disables the plug-in, each returning what it
 * printed.
 */
package de.obronia.ls;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.bukkit.Console;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * The stand-in server with the plug-in, as the server loads it, in a folder of the test's own;
 * console lines run as on the server's console and give what they printed. A handler or command
 * that fails fails the test.
 */
final class Lobby {

	final Server server;
	final String started;

	Lobby(File dir) {
		server = new Server(dir);
		started = capture(server::start);
	}

	String run(String... lines) {
		return capture(() -> {
			for (String line : lines) {
				// An unknown player or action makes Console.run throw, so the test fails here
				// without the output check.
				Console.run(server, line);
			}
		});
	}

	String stop() {
		return capture(server::stop);
	}

	Player player(String name) {
		return server.getPlayer(name);
	}

	private static String capture(Runnable action) {
		PrintStream console = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(buffer, true, "UTF-8"));
			action.run();
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		} finally {
			// Restored in finally, so an action that throws still leaves System.out as it was for
			// later steps.
			System.setOut(console);
		}
		String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		// These are the phrases Server.callEvent and PluginCommand.execute print when a handler or
		// command throws.
		assertFalse(text.contains("Could not pass event") || text.contains("internal error"), text);
		return text;
	}
}

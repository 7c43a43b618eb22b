/*
 * Checks each of the six plugins from its compiled classes folder, running hosts that share one
 * temporary folder and capturing everything they print. A second host over the same folder loads
 * fresh plugin instances, so a lobby that survives there must have come from config.yml on disk.
 */
package me.meltetia.MGT;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Runs each of the six built plugins in the host, as a server would. */
class HostTest {
	@TempDir
	File folder;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	private Host start() throws Exception {
		String[] jars = new String[6];
		for (int i = 0; i < jars.length; i++) {
			// Paths are relative to the working directory and run from ../001_MGT/target/classes
			// to ../006_MGT/target/classes.
			jars[i] = "../00" + (i + 1) + "_MGT/target/classes";
		}
		return new Host(folder, new PrintStream(printed, true, StandardCharsets.UTF_8), jars);
	}

	private String run(Host host, String line) {
		// Cleared first so that each call returns only the output of its own line.
		printed.reset();
		host.run(line);
		return printed.toString(StandardCharsets.UTF_8);
	}

	@ParameterizedTest
	@ValueSource(strings = {"HungerGames", "MobArena", "Paintball", "SkyWars", "Splegg", "SurvivalGames"})
	void setsTheLobbyAndTeleportsThereAfterARestart(String game) throws Exception {
		String command = game.toLowerCase();
		Host host = start();
		// The trailing word grants mgt.<command>.setlobby, the permission that setting the lobby
		// needs.
		run(host, "join op arena 1.5 64 -2 mgt." + command + ".setlobby");
		assertTrue(run(host, "op /mgt" + command).contains(game + " spawn set!"));
		// The rejoin moves op elsewhere and, having no trailing words, drops the permission as
		// well.
		run(host, "join op world 10 70 10");
		String teleported = run(host, "op /" + command + "-");
		assertTrue(teleported.contains("Welcome to the " + game + " Lobby!"));
		// Doubles print with a decimal point, so 64 and -2 appear as 64.0 and -2.0.
		assertTrue(teleported.contains("op is at arena 1.5 64.0 -2.0"));

		host = start();
		run(host, "join guest arena 0 0 0");
		assertTrue(run(host, "guest /" + command + "-").contains("guest is at arena 1.5 64.0 -2.0"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"HungerGames", "MobArena", "Paintball", "SkyWars", "Splegg", "SurvivalGames"})
	void refusesAnUnsetLobbyAPlayerWithoutPermissionAndTheConsole(String game) throws Exception {
		String command = game.toLowerCase();
		Host host = start();
		run(host, "join guest arena 1 2 3");
		String unset = run(host, "guest /" + command + "-");
		assertTrue(unset.contains("The " + game + " lobby has not yet been set!"));
		assertTrue(unset.contains("guest is at arena 1.0 2.0 3.0"));

		assertTrue(run(host, "guest /mgt" + command).contains("You dont have permission to Set Lobby!"));
		assertTrue(run(host, "guest /" + command + "-").contains("lobby has not yet been set!"));
		// A refused or unset lobby must leave no config.yml behind.
		assertFalse(new File(folder, "plugins/" + game + "/config.yml").exists());

		assertTrue(run(host, "console mgt" + command).contains("[CONSOLE] \u00a7cThis plugin is for players only!"));
	}
}

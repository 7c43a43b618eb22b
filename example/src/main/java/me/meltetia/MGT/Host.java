/*
 * Runs plugins without a real server: each jar or classes folder gets its own class loader, its
 * plugin.yml gives the main class, data folder name and command names, and every command name is
 * mapped in lower case to that plugin. After loading, main passes each non-blank line of standard
 * input to run, which either records a player's world, position and permissions or dispatches a
 * command to the plugin that owns it. Players and worlds live in maps that only joins fill, so
 * commands for a player work only after that player has joined.
 */
package me.meltetia.MGT;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Does a Bukkit server's part for the plugins: loads each plugin jar that it is given, then reads
 * actions from standard input, one a line (see README.md).
 */
public class Host implements Server {
	/**
	 * Filled only by joins, so getWorld gives null for any world that no player has joined in on
	 * this host.
	 */
	private final Map<String, World> worlds = new HashMap<>();
	/**
	 * Later jars replace earlier ones that declare the same command.
	 */
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	/**
	 * Keyed by player name; a second join reuses and updates the same object.
	 */
	private final Map<String, PlayerSender> players = new HashMap<>();
	private final Sender console = new Sender("CONSOLE");
	private final PrintStream out;

	public static void main(String[] jars) throws Exception {
		Host host = new Host(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8), jars);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				host.run(line);
			}
		}
	}

	/** Loads each plugin jar (or classes folder) with its data folder plugins/<name>/ under the folder. */
	Host(File folder, PrintStream out, String... jars) throws Exception {
		this.out = out;
		// Set before any plugin class is instantiated, so plugin code that calls
		// Bukkit.getServer() reaches this host.
		Bukkit.setServer(this);
		for (String jar : jars) {
			// The host's loader is the parent, so plugins share its org.bukkit classes, and the
			// cast to JavaPlugin below works.
			URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Host.class.getClassLoader());
			Map<String, Object> description;
			// findResource searches only this loader's own URL, so each plugin reads its own
			// plugin.yml and not one from the parent.
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.setDataFolder(new File(folder, "plugins/" + description.get("name")));
			// Every plugin.yml needs a commands section, since its keys are read here without a
			// check.
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
				commands.put(command.toString().toLowerCase(), plugin);
			}
		}
	}

	@Override
	public World getWorld(String name) {
		return worlds.get(name);
	}

	/** Carries out one action: a join, a command that a player types, or one that the console runs. */
	void run(String line) {
		// For "join op arena 1.5 64 -2 mgt.x.setlobby", the name is op, the world arena, x 1.5, y
		// 64, z -2, and every word from index 6 on is a permission.
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			PlayerSender player = players.computeIfAbsent(words[1], PlayerSender::new);
			player.location = new Location(worlds.computeIfAbsent(words[2], name -> () -> name),
					Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
			// A join with no trailing words gives an empty list, which drops the player's earlier
			// permissions.
			player.permissions = Arrays.asList(words).subList(6, words.length);
			return;
		}
		Sender sender = words[0].equals("console") ? console : players.get(words[0]);
		// Player lines carry a leading slash and console lines don't: "op /mgtskywars" and
		// "console mgtskywars" both give label mgtskywars.
		String label = sender == console ? words[1] : words[1].substring(1);
		String name = label.toLowerCase();
		JavaPlugin plugin = commands.get(name);
		if (plugin == null) {
			out.println("Unknown command: " + label);
		} else {
			plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 2, words.length));
		}
		// Printed after every player command, known or unknown, so that any teleport the plugin
		// made shows in the output.
		if (sender instanceof PlayerSender) {
			Location at = ((PlayerSender) sender).location;
			String world = at.getWorld() == null ? null : at.getWorld().getName();
			out.println(sender.name + " is at " + world + " " + at.getX() + " " + at.getY() + " " + at.getZ());
		}
	}

	private class Sender implements CommandSender {
		final String name;
		/**
		 * Starts empty, so the console has no permissions at all.
		 */
		List<String> permissions = List.of();

		Sender(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}
	}

	private class PlayerSender extends Sender implements Player {
		Location location;

		PlayerSender(String name) {
			super(name);
		}

		@Override
		public Location getLocation() {
			return location;
		}

		@Override
		public boolean teleport(Location location) {
			this.location = location;
			return true;
		}
	}
}

package org.bukkit;

/** Stand-in for the Bukkit server API: holds the one server that the host sets. */
public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server; Bukkit throws on a second.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}

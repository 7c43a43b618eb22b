package org.bukkit;

/** Stand-in for the Bukkit server API: the server, which the host implements. */
public interface Server {
	/** The loaded world of that name, or null. */
	World getWorld(String name);
}

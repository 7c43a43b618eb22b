package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit server API: a player, who stands somewhere and can be moved. */
public interface Player extends CommandSender {
	Location getLocation();

	/** Moves the player to that location. */
	boolean teleport(Location location);
}

/*
 * Stores one lobby position in the plugin config and teleports players to it. Only players pass
 * the first check. "mgtsplegg" writes the sender's world and coordinates and saves them, while
 * other command names read those keys back and move the player there, unless the lobby section is
 * missing for "splegg-".
 */
package me.meltetia.MGT;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Splegg extends JavaPlugin {
	/**
	 * Every path returns true, so Bukkit never prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and command blocks are turned away here, before the cast to Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "This plugin is for players only!");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("mgtsplegg")) {
			if (!(sender.hasPermission("mgt.splegg.setlobby"))) {
				sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.RED + " You dont have permission to Set Lobby!");
				return true;
			}
			// The lobby is stored as the world name plus coordinates, so the player's yaw and
			// pitch are never kept. Saving also creates the "splegg" section that the splegg-
			// check below reads.
			getConfig().set("splegg.world", p.getLocation().getWorld().getName());
			getConfig().set("splegg.x" , p.getLocation().getX());
			getConfig().set("splegg.y" , p.getLocation().getY());
			getConfig().set("splegg.z" , p.getLocation().getZ());
			// Writes to disk so the lobby outlasts a restart.
			saveConfig();
			p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " Splegg spawn set!");
			return true;
		}
		if ((cmd.getName().equalsIgnoreCase("splegg-")) && (getConfig().getConfigurationSection("splegg") == null)) {
			p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.RED + " The Splegg lobby has not yet been set!");
			return true;
		}
		World w = Bukkit.getServer().getWorld(getConfig().getString("splegg.world"));
	    double x = getConfig().getDouble("splegg.x");
	    double y = getConfig().getDouble("splegg.y");
	    double z = getConfig().getDouble("splegg.z");
	    // The new Location has zero yaw and pitch, so the player faces a fixed direction on
	    // arrival.
	    p.teleport(new Location(w, x, y, z));
		p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " Welcome to the Splegg Lobby!");
		return true;
	}
}

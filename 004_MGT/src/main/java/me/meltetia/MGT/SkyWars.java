/*
 * Saves a player's position as the SkyWars lobby in the plugin config and teleports players back
 * to it. Both paths share the skywars.world, x, y and z keys, so the lobby must be set first.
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

public class SkyWars extends JavaPlugin {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Every branch below needs a player's location, so console senders stop here.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "This plugin is for players only!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("mgtskywars")) {
			//Sets the SkyWars spawn for the server. Permission 'mgt.skywars.setlobby' required.
            if (!sender.hasPermission("mgt.skywars.setlobby")) {
                sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.RED + " You dont have permission to Set Lobby!");
                return true;
            }
            
            // Only world name and coordinates are stored; yaw and pitch are dropped. saveConfig
            // writes them to disk so they survive a restart.
            getConfig().set("skywars.world", p.getLocation().getWorld().getName());
            getConfig().set("skywars.x", p.getLocation().getX());
            getConfig().set("skywars.y", p.getLocation().getY());
            getConfig().set("skywars.z", p.getLocation().getZ());
            saveConfig();
            
            p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " SkyWars spawn set!");
            return true;
		}
		
		//Lets you know if spawn has not been set.
		if (cmd.getName().equalsIgnoreCase("skywars-") && getConfig().getConfigurationSection("skywars") == null) {
			p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.RED + " The SkyWars lobby has not yet been set!");
			return true;
		}
		// Any other command that passes the check above lands here. The Location constructor sets
		// yaw and pitch to zero, so players arrive facing a fixed direction.
		World w = Bukkit.getServer().getWorld(getConfig().getString("skywars.world"));
        double x = getConfig().getDouble("skywars.x");
        double y = getConfig().getDouble("skywars.y");
        double z = getConfig().getDouble("skywars.z");
		
		p.teleport(new Location(w, x, y, z));
		p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " Welcome to the SkyWars Lobby!");
		return true;
	}
}

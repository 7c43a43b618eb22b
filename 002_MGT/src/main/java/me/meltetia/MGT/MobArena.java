/*
 * Saves a mob arena lobby location in the plugin config and teleports players to it. Only players
 * get past the first check. The mgtmobarena command, if the sender has permission, stores the
 * player's world name and x, y, z under the mobarena key and saves the config. The mobarena-
 * command reports that no lobby is set when that section is missing. Every other path teleports
 * the player to the stored coordinates.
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

public class MobArena extends JavaPlugin{
	
	
	/**
	 * Every path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if(!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED + "This plugin is for players only!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("mgtmobarena"))
		{
			
			if (!(sender.hasPermission("mgt.mobarena.setlobby"))) 
			{
			    sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" +  ChatColor.RED + " You dont have permission to Set Lobby!");
			    return true;
			}
			// Yaw and pitch are not stored, so the later teleport faces the default direction.
			getConfig().set("mobarena.world", p.getLocation().getWorld().getName());
			getConfig().set("mobarena.x", p.getLocation().getX());
			getConfig().set("mobarena.y", p.getLocation().getY());
			getConfig().set("mobarena.z", p.getLocation().getZ());
			saveConfig();
			
			p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " MobArena spawn set!");
			return true;
		}
		else if(cmd.getName().equalsIgnoreCase("mobarena-") && getConfig().getConfigurationSection("mobarena") == null)
		{
			p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.RED + " The MobArena lobby has not yet been set!");
			return true;
		}
		
		World w = Bukkit.getServer().getWorld(getConfig().getString("mobarena.world"));
		double x = getConfig().getDouble("mobarena.x");
		double y = getConfig().getDouble("mobarena.y");
		double z = getConfig().getDouble("mobarena.z");
		
		p.teleport(new Location(w, x, y, z));
		p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " Welcome to the MobArena Lobby!");
		
		return true;
		
	}

}

/*
 * Lets a player with the mgt.paintball.setlobby permission save their current world and x/y/z
 * position as the paintball lobby in the plugin config, and teleports players back to that saved
 * position.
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

public class Paintball extends JavaPlugin{
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
	if(!(sender instanceof Player)){
		sender.sendMessage(ChatColor.RED+"This plugin is for players only!");
		return true;
}
	// The cast is reached only by players, because console senders already returned above.
	Player p=(Player)sender;
	
	if(cmd.getName().equalsIgnoreCase("mgtpaintball")) {
		if(!(sender.hasPermission("mgt.paintball.setlobby"))) {
			sender.sendMessage(ChatColor.AQUA+"["+ChatColor.GOLD+"MGT"+ChatColor.AQUA+"]"+ChatColor.RED+" You dont have permission to Set Lobby!");
		return true;
		}
		
		// Only the world name and coordinates are stored, not facing direction.
		getConfig().set("paintball.world", p.getLocation().getWorld().getName());
		getConfig().set("paintball.x", p.getLocation().getX());
		getConfig().set("paintball.y", p.getLocation().getY());
		getConfig().set("paintball.z", p.getLocation().getZ());
		// Writes the config to disk so the lobby position persists beyond the running server.
		saveConfig();
		p.sendMessage(ChatColor.AQUA+"["+ChatColor.GOLD+"MGT"+ChatColor.AQUA+"]"+ChatColor.WHITE+" Paintball spawn set!");
		return true;
	}
	if(cmd.getName().equalsIgnoreCase("paintball-")) {
		// The paintball section exists once the mgtpaintball branch has stored a position.
		if(getConfig().getConfigurationSection("paintball")==null) {
			p.sendMessage(ChatColor.AQUA+"["+ChatColor.GOLD+"MGT"+ChatColor.AQUA+"]"+ChatColor.RED+" The Paintball lobby has not yet been set!");
			return true;
		}
	}
	
	
	// Reads back the four keys the mgtpaintball branch wrote.
	World w=Bukkit.getServer().getWorld(getConfig().getString("paintball.world"));
	double x= getConfig().getDouble("paintball.x");
	double y= getConfig().getDouble("paintball.y");
	double z= getConfig().getDouble("paintball.z");
	// Built without yaw or pitch, so the player arrives with both set to zero.
	p.teleport(new Location(w, x, y, z));
	p.sendMessage(ChatColor.AQUA+"["+ChatColor.GOLD+"MGT"+ChatColor.AQUA+"]"+ChatColor.WHITE+" Welcome to the Paintball Lobby!");
	return true; 
	}
}

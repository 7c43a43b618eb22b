/*
 * Stores a survival-games lobby position in the plugin config and teleports players to it. One
 * command writes the sender's world name and x, y, z under the "survivalgames" section and saves,
 * and another reads those keys back into a Location, so the lobby must be set first.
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

public class SurvivalGames extends JavaPlugin {
	
 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
			// Non-player senders stop here, since every branch below needs the sender's location.
			if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "This plugin is for players only!");
			return true;
			}
			
			Player p = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("mgtsurvivalgames")){
				if(sender.hasPermission("mgt.survivalgames.setlobby")){
				
				this.getConfig().set("survivalgames.world", p.getLocation().getWorld().getName());
				this.getConfig().set("survivalgames.x", p.getLocation().getX());
				this.getConfig().set("survivalgames.y", p.getLocation().getY());
				this.getConfig().set("survivalgames.z", p.getLocation().getZ());
				// Saving right away writes the new lobby to disk.
				saveConfig();
				
				p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " SurvivalGames spawn set!");


				}else{
					sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.RED + " You dont have permission to Set Lobby!");

				}
			} else  
				if(cmd.getName().equalsIgnoreCase("survivalgames-") && this.getConfig().getConfigurationSection("survivalgames") == null) {
						// Reached only when the command is "survivalgames-" and no lobby section
						// exists yet.
						p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.RED + " The SurvivalGames lobby has not yet been set!");
						return true;
			} else {
					// Runs for any command except the setter and the missing-lobby case above.
					World w = Bukkit.getServer().getWorld(this.getConfig().getString("survivalgames.world"));
					double x = this.getConfig().getDouble("survivalgames.x");
					double y = this.getConfig().getDouble("survivalgames.y");
					double z = this.getConfig().getDouble("survivalgames.z");
					
					// Only position is restored, because yaw and pitch were never stored.
					p.teleport(new Location(w,x,y,z));
					p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " Welcome to the SurvivalGames Lobby!");

			}
			return true;
	}
}

/*
 * Stores a lobby position in the plugin config and teleports players to it. The set command
 * records the player's world name and x, y, z and saves the config. Other commands read those keys
 * back to build the teleport target, so the set command must run first.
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

public class HungerGames extends JavaPlugin{


	 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	 {
		 // Returning true after the message stops Bukkit from also printing the command's usage
		 // text.
		 if(!(sender instanceof Player))
		 {   
		   sender.sendMessage(ChatColor.RED + "This plugin is for players only!");
		   return true;
		 }
		 
		 Player p = (Player)sender;
		 
		 //Setting the lobby
			
		  if (cmd.getName().equalsIgnoreCase("mgthungergames"))
		  {
		     if(!sender.hasPermission("mgt.hungergames.setlobby")){
		    	 sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.RED + " You dont have permission to Set Lobby!");
		        return true;
		        }
		     
		     //Set the values so you can teleport to it
		     
		     getConfig().set("hungergames.world", p.getLocation().getWorld().getName());
		     // Only coordinates are stored, not yaw or pitch, so players arrive facing the default
		     // direction.
		     getConfig().set("hungergames.x", p.getLocation().getX());
		     getConfig().set("hungergames.y", p.getLocation().getY());
		     getConfig().set("hungergames.z", p.getLocation().getZ());
		     saveConfig();
		    
		     p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " HungerGames spawn set!");
		     return true;
		  }
		  
		  // The missing-lobby check applies only to this exact command name. Any other command
		  // reaching this point skips it and goes straight to the teleport.
		  if (cmd.getName().equalsIgnoreCase("hungergames-") && getConfig().getConfigurationSection("hungergames") == null) {
		      p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.RED + " The HungerGames lobby has not yet been set!");
		      return true;
		  }
		  
		  //Teleporting!
		 
		  World w = Bukkit.getServer().getWorld(getConfig().getString("hungergames.world"));
		  double x = getConfig().getDouble("hungergames.x");                                      
		  double y = getConfig().getDouble("hungergames.y");
		  double z = getConfig().getDouble("hungergames.z");
		  p.teleport(new Location(w, x, y, z));
	      p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "MGT" + ChatColor.AQUA + "]" + ChatColor.WHITE + " Welcome to the HungerGames Lobby!");
		  return true;
	 }
}

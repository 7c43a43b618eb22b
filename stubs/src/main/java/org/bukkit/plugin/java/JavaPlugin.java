package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

/**
 * Stand-in for the Bukkit server API: a plugin, whose config is config.yml in the data folder that
 * the host hands it when it loads it.
 */
public abstract class JavaPlugin {
	private File dataFolder;
	private ConfigurationSection config;

	public void setDataFolder(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** The config, read from config.yml the first time. */
	public ConfigurationSection getConfig() {
		if (config == null) {
			try {
				config = ConfigurationSection.load(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Bukkit logs a failed save; this stub throws.
			throw new UncheckedIOException(e);
		}
	}
}

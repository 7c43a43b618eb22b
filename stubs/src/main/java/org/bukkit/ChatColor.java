package org.bukkit;

/** Stand-in for the Bukkit server API: chat colours, which read as '\u00a7' and their code in a string. */
public enum ChatColor {
	/**
	 * Only four of Bukkit's colours.
	 */
	AQUA('b'), RED('c'), GOLD('6'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

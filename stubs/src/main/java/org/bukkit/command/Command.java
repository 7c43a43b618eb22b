package org.bukkit.command;

/** Stand-in for the Bukkit server API: a command, known by the name it was registered under. */
public class Command {
	private final String name;

	/**
	 * Concrete here; Bukkit's Command is abstract.
	 */
	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

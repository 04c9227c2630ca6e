// Stand-in for the server API's Command: a command's name, description and usage.
package org.bukkit.command;

public class Command {
	private final String name;
	private final String description;
	private final String usage;

	protected Command(String name, String description, String usage) {
		this.name = name;
		this.description = description;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getUsage() {
		return usage;
	}
}

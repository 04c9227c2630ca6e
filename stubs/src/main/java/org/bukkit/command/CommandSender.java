// Stand-in for the server API's CommandSender: a player or the console.
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String node);

	void sendMessage(String message);
}

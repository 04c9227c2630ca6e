// Stand-in for the server API's ChatColor: the colours this plug-in uses, as in-text codes.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), BLUE('9'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	/** Leaves the colour codes out of a message. */
	public static String stripColor(String message) {
		return message.replaceAll("\u00A7.", "");
	}
}

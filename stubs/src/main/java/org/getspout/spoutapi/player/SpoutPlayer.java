// Stand-in for Spout's SpoutPlayer: a player on a Spout server, with a main screen, and with or
// without the Spoutcraft client; a notification prints as "[NAME] TITLE - MESSAGE".
package org.getspout.spoutapi.player;

import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.getspout.spoutapi.gui.InGameHUD;

public class SpoutPlayer extends Player {
	private final InGameHUD mainScreen = new InGameHUD();
	private final boolean spoutCraftEnabled;

	public SpoutPlayer(String name, PrintStream out, boolean spoutCraftEnabled) {
		super(name, out);
		this.spoutCraftEnabled = spoutCraftEnabled;
	}

	public InGameHUD getMainScreen() {
		return mainScreen;
	}

	public boolean isSpoutCraftEnabled() {
		return spoutCraftEnabled;
	}

	public void sendNotification(String title, String message, Material icon) {
		sendMessage(title + " - " + message);
	}
}

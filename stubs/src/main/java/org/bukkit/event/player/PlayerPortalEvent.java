// Stand-in for the server API's PlayerPortalEvent: a player going through a portal.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPortalEvent extends PlayerTeleportEvent {
	public PlayerPortalEvent(Player player) {
		super(player);
	}
}

// Stand-in for the server API's PlayerTeleportEvent: a player teleporting.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
	public PlayerTeleportEvent(Player player) {
		super(player);
	}
}

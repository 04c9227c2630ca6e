// Stand-in for the server API's PlayerToggleSprintEvent: a player starting or stopping a sprint.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSprintEvent extends PlayerEvent {
	private final boolean sprinting;

	public PlayerToggleSprintEvent(Player player, boolean sprinting) {
		super(player);
		this.sprinting = sprinting;
	}

	/** @return true when the player starts sprinting */
	public boolean isSprinting() {
		return sprinting;
	}
}

package org.jaldenex.overencumbered;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;

/**
 * Enforces the limit. Over-limit players cannot move while sprinting, cannot teleport, and cannot
 * use portals when that is configured. Creative players are never checked.
 */
public class OEListeners implements Listener {
	
	Overencumbered plugin;
	
	public OEListeners(Overencumbered pl) {
		this.plugin = pl;
	}
	
	@EventHandler(priority=EventPriority.LOWEST)
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// The Spout label follows every player's weight. On a Spout server, updateSpout also puts
		// a player who goes over into overPlayers, so the check below stops that very move.
		SpoutMethods.updateSpout(p, plugin);
		if (p.getGameMode() == GameMode.CREATIVE) return;
		if (p.hasPermission("overencumbered.bypass") && plugin.bypass) return; // Permission node, check config file for more info.
		double weight = CarryWeight.getCarryWeight(p);
		// Cancels based on membership from the previous check, before this move's weight is
		// recomputed. Without Spout, a player who has just gone over is stopped only on the next
		// sprinting move.
		if (CarryWeight.overPlayers.contains(p) && p.isSprinting()) e.setCancelled(true);
		// A weight equal to the limit counts as over.
		if (weight >= CarryWeight.getMaxCarryWeight(p)) {
			CarryWeight.overPlayers.add(p);
		} else CarryWeight.overPlayers.remove(p);
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		SpoutMethods.removeLabels(e.getPlayer());
		CarryWeight.overPlayers.remove(e.getPlayer());
	}
	
	@EventHandler(priority=EventPriority.LOWEST)
	public void onSprint(PlayerToggleSprintEvent e) {
		// Only the start of a sprint is checked. The sprint event itself is never cancelled; the
		// player is stopped by onMove cancelling sprinting moves.
		if (e.isSprinting() && !e.isCancelled()) { // If they arent sprinting then they could be disabling themself as over
			Player p = e.getPlayer();
			if (p.getGameMode() == GameMode.CREATIVE) return; // It would be sort of awkward to be able to be over.
			if (p.hasPermission("overencumbered.bypass") && plugin.bypass) return; // Permission node, check config file for more info.
			double weight = CarryWeight.getCarryWeight(p);
			if (weight >= CarryWeight.getMaxCarryWeight(p)) {
				CarryWeight.overPlayers.add(p);
				p.sendMessage(ChatColor.RED + "You are over encumbered and cannot run!");
			} else CarryWeight.overPlayers.remove(p);
		}
	}
	
	@EventHandler(priority=EventPriority.HIGH)
	public void onPTele(PlayerTeleportEvent e) {
		if (e.isCancelled()) return;
		Player p = e.getPlayer();
		if (p.getGameMode() == GameMode.CREATIVE) return; // It would be sort of awkward to be able to be over.
		if (p.hasPermission("overencumbered.bypass") && plugin.bypass) return; // Permission node, check config file for more info.
		// Reads the stored set only; no weight is recomputed here.
		if (CarryWeight.overPlayers.contains(p)) {
			p.sendMessage(ChatColor.RED + "You cannot teleport while over encumbered!");
			e.setCancelled(true);
		}
	}
	
      @EventHandler(priority=EventPriority.NORMAL)
      public void onPortal(PlayerPortalEvent e) {
        if (e.isCancelled()) return;
        Player p = e.getPlayer();
        // Portals are only blocked when disable_portals_when_oe is set.
        if (!plugin.disablePortals) return; //See config
        if (p.getGameMode() == GameMode.CREATIVE) return; // It would be sort of awkward to be able to be over.
  		if (p.hasPermission("overencumbered.bypass") && plugin.bypass) return; // Permission node, check config file for more info.
        if (CarryWeight.overPlayers.contains(p)) {
          p.sendMessage(ChatColor.RED + "You cannot teleport while over encumbered!");
          e.setCancelled(true);
        }
      }
	
}

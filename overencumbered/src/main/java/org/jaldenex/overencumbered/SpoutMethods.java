/*
 * Shows each player's carried weight against their maximum in a bottom-right Spout label and flags
 * players at or over it. updateSpout reuses or creates the label kept in labels, rewrites its text
 * and colour, and adds or removes the player in CarryWeight.overPlayers; removeLabels drops the
 * stored entry.
 */
package org.jaldenex.overencumbered;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.getspout.spoutapi.gui.Color;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.gui.WidgetAnchor;
import org.getspout.spoutapi.player.SpoutPlayer;

public class SpoutMethods {

	public static HashMap<SpoutPlayer, GenericLabel> labels = new HashMap<SpoutPlayer, GenericLabel>();
	
	/**
	 * Removes labels for a player.
	 *
	 * @param p Player to remove labels for
	 */
	public static void removeLabels(Player p){
		if (!(p instanceof SpoutPlayer)) return;
		labels.remove(p);
	}

	/**
	 * Updates a player's Spout gui.
	 *
	 * @param p Player to update
	 */
	public static void updateSpout(Player p, Overencumbered plugin){
		if(!plugin.spout) return;
		if(!(p instanceof SpoutPlayer)) return;
		SpoutPlayer sp = (SpoutPlayer) p;
		double weight = CarryWeight.getCarryWeight(p);
		double maxWeight = CarryWeight.getMaxCarryWeight(p);
		double percent = (weight / maxWeight) * 100;
		// Up to three decimals, none when whole: weight 30 of 40 reads "30/40 MWU (75%)", 12.3456
		// reads "12.346".
		DecimalFormat format = new DecimalFormat("#.###");
		String sMaxWeight = format.format(maxWeight);
		String sWeight = format.format(weight);
		String sPercent = format.format(percent);
		GenericLabel label;
		if (labels.containsKey(sp)){
			label = labels.get(sp);
		} else {
			label = new GenericLabel();
			labels.put(sp, label);
			sp.getMainScreen().attachWidget(plugin, label);
		}
		label.setX(-3).setY(0);
		label.setText(sWeight + "/" + sMaxWeight + " MWU (" + sPercent + "%)");
		label.setAlign(WidgetAnchor.BOTTOM_RIGHT);
		label.setAnchor(WidgetAnchor.BOTTOM_RIGHT);
		if (weight >= maxWeight && !(p.getGameMode() == GameMode.CREATIVE)) {
			// Bypassing players return before being flagged, so their label keeps its previous
			// colour.
			if (p.hasPermission("overencumbered.bypass") && plugin.bypass) return;
			// The set check means the warning fires only when a player first crosses the limit.
			if (!CarryWeight.overPlayers.contains(p)) {
				CarryWeight.overPlayers.add(p);
				if (sp.isSpoutCraftEnabled()) {
					sp.sendNotification("Over encumbered!", "You cannot run!", Material.BEDROCK);
				} else {
					sp.sendMessage(ChatColor.RED + "You are overencumbered and cannot run!");
				}
			}
			label.setTextColor(new Color(255, 0, 0));
			return;
		}
		// Reached when under the limit or in creative; clearing the flag lets the warning fire
		// again later.
		CarryWeight.overPlayers.remove(p); // Removes them if they are somehow still in
		label.setTextColor(new Color(51, 255, 51));
	}
}

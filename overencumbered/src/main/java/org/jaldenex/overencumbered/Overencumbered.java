/*
 * Plugin entry point. On enable it starts stats, registers OEListeners, detects Spout, loads the
 * config settings the listeners and CarryWeight read, and wires the three commands.
 */
package org.jaldenex.overencumbered;

import com.smilingdevil.devilstats.DevilStats;

import org.bukkit.plugin.java.JavaPlugin;
import org.jaldenex.overencumbered.oeCommands.CmdItemWeight;
import org.jaldenex.overencumbered.oeCommands.CmdOverencumbered;
import org.jaldenex.overencumbered.oeCommands.CmdWeight;

public class Overencumbered extends JavaPlugin {

	/**
	 * Static so that CarryWeight.getMaxCarryWeight can read it without a plugin instance.
	 */
	public static double baseWeight;
	public static double weightMod;
	public boolean bypass;
	public boolean disablePortals;
	/** Whether the server has Spout, which SpoutMethods needs for the weight label. */
	public boolean spout;

	DevilStats stats;
	private final OEListeners oeListeners = new OEListeners(this);

	public void loadConfiguration() {
		// Re-reads the file from disk first, so calling this later applies edits made while the
		// server runs.
		reloadConfig();
		baseWeight = getConfig().getDouble("base_carry_weight");
		weightMod = getConfig().getDouble("carry_weight_xp_modifier");
		bypass = getConfig().getBoolean("bypass_perm_enabled");
		disablePortals = getConfig().getBoolean("disable_portals_when_oe");
	}

	public void onEnable() {
		// A failure here is printed and ignored, so the plugin still enables and stats stays null.
		try {
			stats = new DevilStats(this);
			stats.startup();
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.getServer().getPluginManager().registerEvents(oeListeners, this);
		spout = this.getServer().getPluginManager().getPlugin("Spout") != null;

		// Defaults are written to the file before they are read, so missing keys get their default
		// values.
		getConfig().options().copyDefaults(true);
		saveConfig();
		loadConfiguration();
     
		getCommand("weight").setExecutor(new CmdWeight(this));
		getCommand("itemweight").setExecutor(new CmdItemWeight(this));
		getCommand("overencumbered").setExecutor(new CmdOverencumbered(this));     
		
	}

	public void onDisable() {
		// Null when DevilStats failed during enable.
		if (stats != null) stats.shutdown();
	}

}

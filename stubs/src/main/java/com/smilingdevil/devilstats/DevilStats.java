// Stand-in for DevilStats, a usage-statistics service: it sends nothing and logs its start and end.
package com.smilingdevil.devilstats;

import org.bukkit.plugin.Plugin;

public class DevilStats {
	private final Plugin plugin;

	public DevilStats(Plugin plugin) {
		this.plugin = plugin;
	}

	public void startup() {
		System.out.println("DevilStats: started for " + plugin.getName());
	}

	public void shutdown() {
		System.out.println("DevilStats: shut down for " + plugin.getName());
	}
}

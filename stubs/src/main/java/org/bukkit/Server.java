// Stand-in for the server API's Server: what a plug-in asks of the server it runs on.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
}

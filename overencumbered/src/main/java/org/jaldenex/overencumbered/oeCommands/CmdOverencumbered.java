/*
 * Handles the overencumbered command by calling the plugin's loadConfiguration after a permission
 * check. It then confirms the reload with the plugin's name and version from its description.
 */
package org.jaldenex.overencumbered.oeCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jaldenex.overencumbered.Overencumbered;

public class CmdOverencumbered implements CommandExecutor {

    Overencumbered plugin;

    public CmdOverencumbered(Overencumbered plugin) { this.plugin = plugin; }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("overencumbered")) {
            if (!sender.hasPermission("overencumbered.overencumbered")) {
                sender.sendMessage(ChatColor.RED + "You don't have permission for that!");
                // Returning true here stops Bukkit from also sending the usage text after the
                // denial message.
                return true;
            }
            plugin.loadConfiguration();
            sender.sendMessage(ChatColor.BLUE + "Reloaded " + ChatColor.GREEN + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion() + ChatColor.BLUE + "!");
            return true;
        }
        return false;
    }
    
}

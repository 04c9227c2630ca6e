/*
 * Handles the weight command for players. It reports the current carry weight against the maximum
 * from CarryWeight, and the load as a percentage.
 */
package org.jaldenex.overencumbered.oeCommands;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jaldenex.overencumbered.CarryWeight;
import org.jaldenex.overencumbered.Overencumbered;

public class CmdWeight implements CommandExecutor {

    Overencumbered plugin;

    public CmdWeight(Overencumbered plugin) { this.plugin = plugin; }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("weight")) {
            if (!sender.hasPermission("overencumbered.weight")) {
                sender.sendMessage(ChatColor.RED + "You don't have permission for that!");
                return true;
            }
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "This command can only be used by players!");
                return true;
            }
            final Player player = (Player) sender;
            double weight = CarryWeight.getCarryWeight(player);
            double maxWeight = CarryWeight.getMaxCarryWeight(player);
            // The weight is divided by the maximum before scaling, so 45 of 120 gives 37.5. A
            // maximum of 0 yields Infinity or NaN under double arithmetic rather than an
            // exception.
            double percent = weight / maxWeight * 100;
            // String.valueOf keeps the raw double form, so whole values show a trailing ".0", such
            // as "45.0".
            String sWeight = String.valueOf(weight);
            String sMaxWeight = String.valueOf(maxWeight);
            // "#.##" shows at most two decimals and drops trailing zeros, so 37.5 prints as "37.5"
            // and 33.3333 as "33.33".
            String sPercent = new DecimalFormat("#.##").format(percent);
            player.sendMessage(ChatColor.GRAY + sWeight + ChatColor.BLUE + "/" + ChatColor.GRAY + sMaxWeight + " MWU" + ChatColor.BLUE + " (" + ChatColor.GRAY + sPercent + "%" + ChatColor.BLUE + ")");
            return true;
        }
        return false;
    }
    
}

/*
 * Handles the itemweight command: after a permission check and a player-only check, it looks up
 * the weight per item of the held item's material in CarryWeight.weights and multiplies it by the
 * stack size. It replies with both the weight per item and the weight of the whole stack, in MWU.
 */
package org.jaldenex.overencumbered.oeCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jaldenex.overencumbered.CarryWeight;
import org.jaldenex.overencumbered.Overencumbered;

public class CmdItemWeight implements CommandExecutor {

    Overencumbered plugin;

    public CmdItemWeight(Overencumbered plugin) { this.plugin = plugin; }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("itemweight")) {
            if (!sender.hasPermission("overencumbered.itemweight")) {
                sender.sendMessage(ChatColor.RED + "You don't have permission for that!");
                return true;
            }
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "This command is only available to players!");
                return true;
            }
            final Player player = (Player) sender;
            ItemStack itemInHand = player.getItemInHand();
            if (itemInHand == null) {
                sender.sendMessage(command.getDescription());
                // Returning false makes Bukkit also send the command's usage text.
                return false;
            }
            double weight;
            try {
                // Any exception thrown by the lookup sets the weight per item to 0 instead of
                // failing the command.
                weight = CarryWeight.weights.get(itemInHand.getType());
            } catch (Exception ex) {
                weight = 0;
            }
            // The stack total is the weight per item times the count: for example, 2.5 per item
            // with 16 items gives 40.0.
            double weightAmount = weight * itemInHand.getAmount();
            // Underscores in the material name become spaces and the name is lowercased, so
            // DIAMOND_SWORD prints as "diamond sword".
            player.sendMessage(ChatColor.GRAY + itemInHand.getType().toString().replace("_", " ").toLowerCase() + ChatColor.BLUE + ": " + ChatColor.GRAY + weight + " MWU" + ChatColor.BLUE + " (" + ChatColor.GRAY + itemInHand.getAmount() + ChatColor.BLUE + ": " + ChatColor.GRAY + weightAmount + " MWU" + ChatColor.BLUE + ")");
            return true;
        }
        // Returning false for other command names lets Bukkit treat the command as unhandled.
        return false;
    }
    
}

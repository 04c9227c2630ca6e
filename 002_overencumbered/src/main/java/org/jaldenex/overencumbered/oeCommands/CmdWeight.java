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

	public CmdWeight(Overencumbered instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender cs, Command cmd, String commandLabel, String[] args) {
		// Other command names return false, so Bukkit shows the usage text.
		if (cmd.getName().equalsIgnoreCase("weight")) {
			// The permission check comes before the player check, so the console without
			// permission gets the permission message.
			if (!cs.hasPermission("overencumbered.weight")) {
				cs.sendMessage(ChatColor.RED + "You don't have permission for that!");
				return true;
			}
			if (!(cs instanceof Player)) {
				cs.sendMessage(ChatColor.RED + "This command can only be used by players!");
				return true;
			}
			Player p = (Player) cs;
			double dWeight = CarryWeight.getCarryWeight(p);
			double dMaxWeight = CarryWeight.getMaxCarryWeight(p);
			double dPercF = (dWeight / dMaxWeight) * 100;
			// Weights are printed unrounded while the percentage is rounded to two places. For
			// example, 12.5 of 50 prints "12.5/50.0 MWU (25%)".
			String sWeight = String.valueOf(dWeight);
			String sMaxWeight = String.valueOf(dMaxWeight);
			String sPercF = new DecimalFormat("#.##").format(dPercF);
			p.sendMessage(ChatColor.GRAY + sWeight + ChatColor.BLUE + "/" + ChatColor.GRAY + sMaxWeight + " MWU" + ChatColor.BLUE + " (" + ChatColor.GRAY + sPercF + "%" + ChatColor.BLUE + ")");
			return true;
		}
		return false;
	}

}

/*
 * Toggles the calling player's membership in the shared Var.builder collection, which serves as
 * the on/off switch for building. Only a player who holds kotl.admin and passes no arguments
 * reaches the toggle.
 */
package de.ObroVel.KotL.Commands;

import de.ObroVel.KotL.Utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class buildCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandlabel,
			String[] args) {
		if ((sender instanceof Player)) {
		Player p = (Player) sender;
			if((args.length == 0)) {
				if(p.hasPermission("kotl.admin")) {
					if(!Var.builder.contains(p)) {
						Var.builder.add(p);
						p.sendMessage(Var.prefix + "§aDu kannst nun bauen!");
					} else {
						Var.builder.remove(p);
						p.sendMessage(Var.prefix + "§cDu kannst nun nicht mehr bauen!");
					}
				}else {
					p.sendMessage(Var.noPerms);
				}
			}else {
				p.sendMessage(Var.noCMD);
			}
		}else {
			sender.sendMessage(Var.noPlayer);
		}
		// Returning true in every branch keeps the server from printing the command's usage line,
		// so errors reach the sender only through the Var messages.
		return true;
	}
}

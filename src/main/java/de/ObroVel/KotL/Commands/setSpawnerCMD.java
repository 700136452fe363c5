/*
 * Lets an admin who passes no arguments register a spawner at the block directly under their feet,
 * by handing that location and the player to Var.setSpawner.
 */
package de.ObroVel.KotL.Commands;

import de.ObroVel.KotL.Utils.Var;

import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setSpawnerCMD  implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandlabel,
			String[] args) {
		if ((sender instanceof Player)) {
		Player p = (Player) sender;
			if((args.length == 0)) {
				if(p.hasPermission("kotl.admin")) {
					try {
						// Subtracting one on Y turns the feet position into the block below, so
						// standing at y=65 targets y=64.
						Location blockloc = p.getLocation().subtract(0, 1, 0);
						Var.setSpawner(blockloc, p);
					} catch (IOException e) {
						e.printStackTrace();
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
		return true;
	}
}

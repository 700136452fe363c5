/*
 * Lets an admin record an arena's two corner points or its spawn from where they stand, using
 * /setarena {1|one|2|two|spawn} {name}. The first argument picks Var.setPointOne, Var.setPointTwo
 * or Var.setArenaSpawn, and each is called with the arena name and the player. The matching
 * configured message then has its placeholders filled from the player's current location.
 */
package de.ObroVel.KotL.Commands;

import de.ObroVel.KotL.Main;
import de.ObroVel.KotL.Utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setArenaCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandlabel,
			String[] args) {
		if ((sender instanceof Player)) {
		Player p = (Player) sender;
			if((args.length == 2)) {
				if(p.hasPermission("kotl.admin")) {
					// The selector is matched case-insensitively, so "ONE", "Two" and "Spawn" all
					// work, while anything else, for example "3", falls through to the noCMD
					// message.
					if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("one")) {
						Var.setPointOne(args[1], p);
						// The corner messages report only block X and Z. The spawn message adds Y,
						// yaw and pitch rounded to whole numbers (89.6 becomes 90), and the world
						// name. %NEWLINE% becomes a real line break.
						p.sendMessage(Main.instance.getConfig().getString("Messages.arena.setpointone").replace("%PREFIX%", Var.prefix).replace("%ARENA%", args[1]).replace("%X%", String.valueOf(p.getLocation().getBlockX())).replace("%Z%", String.valueOf(p.getLocation().getBlockZ())).replace("%NEWLINE%", "\n"));
					}else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("two")) {
						Var.setPointTwo(args[1], p);
						p.sendMessage(Main.instance.getConfig().getString("Messages.arena.setpointtwo").replace("%PREFIX%", Var.prefix).replace("%ARENA%", args[1]).replace("%X%", String.valueOf(p.getLocation().getBlockX())).replace("%Z%", String.valueOf(p.getLocation().getBlockZ())).replace("%NEWLINE%", "\n"));
					}else if(args[0].equalsIgnoreCase("spawn")) {
						Var.setArenaSpawn(args[1], p);
						p.sendMessage(Main.instance.getConfig().getString("Messages.arena.setpointspawn").replace("%PREFIX%", Var.prefix).replace("%ARENA%", args[1]).replace("%X%", String.valueOf(p.getLocation().getBlockX())).replace("%Y%", String.valueOf(p.getLocation().getBlockY())).replace("%Z%", String.valueOf(p.getLocation().getBlockZ())).replace("%YAW%", String.valueOf(Math.round(p.getLocation().getYaw()))).replace("%PITCH%", String.valueOf(Math.round(p.getLocation().getPitch()))).replace("%WORLD%", String.valueOf(p.getLocation().getWorld().getName())).replace("%NEWLINE%", "\n"));
					}else {
						p.sendMessage(Var.noCMD);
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

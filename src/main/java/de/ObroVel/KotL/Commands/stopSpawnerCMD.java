/*
 * Works like /startspawner in reverse, with the stored Spawner.Status deciding. A stop while it is
 * false only warns. Otherwise false is set and saved to spawnerFile, then Var.stopSpawner ends the
 * tasks, and every path returns true.
 */
package de.ObroVel.KotL.Commands;

import de.ObroVel.KotL.Utils.Var;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Admin-only. Stores Spawner.Status false and stops the spawner tasks, unless they are already
 * stopped.
 */
public class stopSpawnerCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandlabel, String[] args) {
		if ((sender instanceof Player)) {
			Player p = (Player) sender;
			if((args.length == 0)) {
				if(p.hasPermission("kotl.admin")) {
					if(!Var.spawnerCfg.getBoolean("Spawner.Status")) {
						p.sendMessage(Var.prefix + "§cDie Spawner sind bereits gestoppt!");
					}else {
						Var.spawnerCfg.set("Spawner.Status", false);
						// An IOException here is only printed. The tasks are stopped anyway, and
						// the file may still hold true.
						try {
							Var.spawnerCfg.save(Var.spawnerFile);
						} catch (IOException e) {
							e.printStackTrace();
						}
						Var.stopSpawner();
						p.sendMessage(Var.prefix + "§aDie Spawner wurden gestoppt!");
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

/*
 * Handles /join with exactly one arena name. It looks the name up among the names Var.getArenaname
 * returns for the arena folder and moves the player there through Var.teleportToArena. It then
 * sends the configured join text and a line saying whether Spawner.Status in the spawner config is
 * on. An unknown name gets the arenanotfound message instead.
 */
package de.ObroVel.KotL.Commands;

import de.ObroVel.KotL.Main;
import de.ObroVel.KotL.Utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class joinCMD implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandlabel, String[] args) {
		if ((sender instanceof Player)) {
			Player p = (Player) sender;
			if((args.length == 1)) {
				String arena = args[0];
				// Tracks whether the loop hit a name, because a miss simply ends the loop without
				// any message of its own.
				boolean found = false;
				// The name is matched case-insensitively, and the stored spelling is what gets
				// passed to the teleport and the message. The first match wins.
				for(String names : Var.getArenaname(Var.arena)) {
					if(arena.equalsIgnoreCase(names)) {
						found = true;
						Var.teleportToArena(names, p);
						p.sendMessage(Main.instance.getConfig().getString("Messages.arena.join").replace("%PREFIX%", Var.prefix).replace("%ARENA%", names));
							if(Var.spawnerCfg.getBoolean("Spawner.Status")) {
								p.sendMessage(Var.prefix + "§aDie Spawner sind verfügbar");
							}else {
								p.sendMessage(Var.prefix + "§cDie Spawner sind nicht verfügbar!");
							}
						break;
					}
				}
				if(!found) {
					p.sendMessage(Main.instance.getConfig().getString("Messages.arena.arenanotfound").replace("%PREFIX%", Var.prefix));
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

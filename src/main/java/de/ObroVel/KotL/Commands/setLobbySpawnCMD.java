/*
 * Each check runs in turn: the sender must be a player, then there must be no arguments, then the
 * player needs kotl.admin. A failed check sends one message from Var. Every path returns true, so
 * Bukkit never adds its own usage text.
 */
package de.ObroVel.KotL.Commands;

import de.ObroVel.KotL.Utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Admin-only. Stores the player's position as the lobby spawn, which /leave teleports to.
 */
public class setLobbySpawnCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandlabel, String[] args) {
		if ((sender instanceof Player)) {
			Player p = (Player) sender;
			if((args.length == 0)) {
				if(p.hasPermission("kotl.admin")) {
					Var.setLobbySpawn(p);
					p.sendMessage(Var.prefix + "§aDer Lobby-Spawn wurde gesetzt!");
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

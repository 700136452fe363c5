/*
 * Handles /leave with no arguments. It reads the player's own YAML file, named after their UUID
 * inside the users folder, and treats a set Map entry as meaning the player is in that arena.
 */
package de.ObroVel.KotL.Commands;

import de.ObroVel.KotL.Main;
import de.ObroVel.KotL.Utils.Var;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class leaveCMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if ((sender instanceof Player)) {
			Player p = (Player) sender;
			if(args.length == 0) {
				File f = new File(Var.users, p.getUniqueId().toString());
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(f);
				// A missing Map key means the player is in no arena, so Var.leaveArena is skipped
				// and the leaveerror text is sent instead.
				if(cfg.getString("Map") != null) {
					// The arena name in this message comes from cfg, which was loaded before
					// Var.leaveArena runs.
					p.sendMessage(Main.instance.getConfig().getString("Messages.arena.leave").replace("%PREFIX%", Var.prefix).replace("%ARENA%", cfg.getString("Map")));
					Var.leaveArena(p);
				}else {
					p.sendMessage(Main.instance.getConfig().getString("Messages.arena.leaveerror").replace("%PREFIX%", Var.prefix));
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

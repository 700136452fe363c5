package de.ObroVel.KotL.Commands;

import de.ObroVel.KotL.Utils.SubCMDCreator;
import de.ObroVel.KotL.Utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Open to every sender, the console too. Without an argument it shows the whole help, with a
 * command's name (in any case) that command's help and usage.
 */
public class helpCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandlabel, String[] args) {
		if(args.length == 0) {
			sender.sendMessage(Var.returnHelp());
		}else if(args.length == 1) {
			for(SubCMDCreator sub : SubCMDCreator.subCMDs) {
				if(sub.getName().equalsIgnoreCase(args[0])) {
					sender.sendMessage(Var.prefix + "§6" + sub.getName() + "\n§e" + sub.getHelp() + "\n§7" + sub.getUsage());
					return true;
				}
			}
			sender.sendMessage(Var.noCMD);
		}else {
			sender.sendMessage(Var.noCMD);
		}
		return true;
	}
}

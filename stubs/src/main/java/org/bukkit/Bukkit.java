// Stand-in for the Bukkit API: static access to the one server.
package org.bukkit;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** The server has one world, "world". */
	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

	/** The scheduler is folded into the server. */
	public static Server getScheduler() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(server.players.values());
	}

	/** The plugin manager is folded into the server. */
	public static Server getPluginManager() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}
}

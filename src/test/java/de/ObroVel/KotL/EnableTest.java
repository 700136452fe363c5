/*
 * Starts the plugin in a new folder with no config.yml. Every value checked therefore comes from
 * what enabling writes or registers, and the text returned by start is searched for the enable
 * message.
 */
package de.ObroVel.KotL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.ObroVel.KotL.Commands.buildCMD;
import de.ObroVel.KotL.Commands.helpCMD;
import de.ObroVel.KotL.Commands.joinCMD;
import de.ObroVel.KotL.Commands.leaveCMD;
import de.ObroVel.KotL.Commands.setArenaCMD;
import de.ObroVel.KotL.Commands.setLobbySpawnCMD;
import de.ObroVel.KotL.Commands.setSpawnerCMD;
import de.ObroVel.KotL.Commands.startSpawnerCMD;
import de.ObroVel.KotL.Commands.stopSpawnerCMD;
import de.ObroVel.KotL.Utils.SubCMDCreator;
import de.ObroVel.KotL.Utils.Var;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class EnableTest extends ServerTest {

	@Test
	public void serverLoadsAndEnablesThePlugin() throws Exception {
		String printed = start(tmp.newFolder(), null);
		assertTrue(new File(data, "arena").isDirectory());
		assertTrue(new File(data, "users").isDirectory());
		assertTrue(new File(data, "spawner.yml").isFile());
		YamlConfiguration config = yml("config.yml");
		assertEquals(5, config.getInt("Spawner.redstone"));
		assertEquals("%PREFIX%§cDu bist in keiner Arena!", config.getString("Messages.arena.leaveerror"));

		// names and executors are parallel arrays: entry i of one belongs to entry i of the other.
		// A command added to the plugin needs an entry in both at the same index, and the size
		// check fails when names misses one.
		String[] names = { "build", "setspawner", "startspawner", "stopspawner", "setarena", "helpkotl", "join", "leave", "setlobbyspawn" };
		Class<?>[] executors = { buildCMD.class, setSpawnerCMD.class, startSpawnerCMD.class, stopSpawnerCMD.class, setArenaCMD.class, helpCMD.class, joinCMD.class, leaveCMD.class, setLobbySpawnCMD.class };
		assertEquals(names.length, server.commands.size());
		for (int i = 0; i < names.length; i++) {
			assertEquals(executors[i], server.commands.get(names[i]).getExecutor().getClass());
		}
		assertEquals(9, SubCMDCreator.subCMDs.size());
		assertEquals(9, Var.helplist.size());
		assertEquals(10, server.recipes.size());
		// server.recipes counts from 0, while the console's craft line counts from 1. This first
		// recipe is therefore the one UpgradeTest makes with "craft NAME 1".
		assertEquals("§cCraftingStick", server.recipes.get(0).getResult().getItemMeta().getDisplayName());
		assertTrue(printed.contains("[console] §7[§6KotL§7] §r§aKing of the Ladder was successfully enabled"));
	}
}

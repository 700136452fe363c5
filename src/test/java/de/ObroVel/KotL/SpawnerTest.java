/*
 * One scenario takes the spawners through their states. Spawner points are set on each of the four
 * accepted blocks, drops come on timers after /startspawner, none fall with nobody online or after
 * /stopspawner, and a restart resumes from the stored status.
 */
package de.ObroVel.KotL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class SpawnerTest extends ServerTest {

	/**
	 * split with limit -1 keeps trailing empty parts, so n occurrences give n + 1 parts. line is
	 * used as a regex, and the texts passed here match themselves literally.
	 */
	static int count(String printed, String line) {
		return printed.split(line, -1).length - 1;
	}

	@Test
	public void spawnersDropOnTheirTimerWhileSomeoneIsOnline() throws Exception {
		File folder = tmp.newFolder();
		start(folder, null);
		// Each point is stored at the player's floored position: standing at 1.5 64 1.5 on the
		// block at y 63 records 1 64 1.
		String set = run("join Admin", "op Admin", "setblock 1 63 1 REDSTONE_ORE", "setblock 2 63 1 REDSTONE_BLOCK", "setblock 3 63 1 GOLD_ORE",
				"setblock 4 63 1 GOLD_BLOCK", "tp Admin 1.5 64 1.5", "Admin /setspawner", "tp Admin 2.5 64 1.5", "Admin /setspawner",
				"tp Admin 3.5 64 1.5", "Admin /setspawner", "tp Admin 4.5 64 1.5", "Admin /setspawner", "tp Admin 5.5 64 1.5", "Admin /setspawner");
		// The fifth /setspawner at x 5 is on none of the four blocks, so it is refused with their
		// list and each kind keeps amount 1.
		assertTrue(set.endsWith("[Admin] §cDu musst auf einem der folgenden Blöcke stehen§a:\n §cRedstone Erz§a, §cRedstone Block§a, §6Gold Erz§a, §6Gold Block\n"));
		YamlConfiguration spawner = yml("spawner.yml");
		String[] kinds = { "redstonedust", "redstoneblock", "goldingot", "goldblock" };
		for (int i = 0; i < kinds.length; i++) {
			assertEquals(1, spawner.getInt(kinds[i] + ".amount"));
			assertEquals(i + 1 + " 64 1", spawner.getInt(kinds[i] + ".1.x") + " " + spawner.getInt(kinds[i] + ".1.y") + " " + spawner.getInt(kinds[i] + ".1.z"));
		}

		run("Admin /startspawner");
		String drops = run("tick 1200");
		// 1200 ticks give 12, 4, 2 and 1 drops, which fits periods of 100, 300, 600 and 1200
		// ticks. For redstone, 100 ticks is 5 seconds at 20 ticks a second, matching
		// Spawner.redstone 5.
		assertEquals(12, count(drops, "dropped 1 REDSTONE at world 1,64,1\n"));
		assertEquals(4, count(drops, "dropped 1 REDSTONE_BLOCK at world 2,64,1\n"));
		assertEquals(2, count(drops, "dropped 1 GOLD_INGOT at world 3,64,1\n"));
		assertEquals(1, count(drops, "dropped 1 GOLD_BLOCK at world 4,64,1\n"));
		assertEquals(19, count(drops, "dropped"));
		assertTrue(run("Admin /startspawner").contains("§cDie Spawner laufen bereits!"));
		// The refused second start does not add a second set of tasks, so the next 1200 ticks
		// still give 19 drops.
		assertEquals(19, count(run("tick 1200"), "dropped"));
		run("quit Admin");
		assertFalse(run("tick 1200").contains("dropped"));
		run("join Admin", "op Admin", "Admin /stopspawner");
		assertFalse(run("tick 1200").contains("dropped"));

		run("Admin /startspawner");
		// spawner.yml is deleted before server.stop, yet afterwards it exists with Status true, so
		// stopping writes it again. The new start then drops without /startspawner.
		new File(data, "spawner.yml").delete();
		server.stop();
		assertTrue(yml("spawner.yml").getBoolean("Spawner.Status"));
		start(folder, null);
		// The first redstone drop comes within 100 ticks of the restart.
		assertEquals(1, count(run("join Admin", "tick 100"), "dropped 1 REDSTONE at world 1,64,1\n"));
	}
}

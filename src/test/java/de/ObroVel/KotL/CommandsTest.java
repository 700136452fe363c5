/*
 * Every test shares one server and one plugin, started once before the class, so each test brings
 * its own player names and does not rely on players from other tests. Results are checked as the
 * exact text run prints: player messages start with [Name] and console messages with [console].
 */
package de.ObroVel.KotL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.ObroVel.KotL.Utils.Var;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.BeforeClass;
import org.junit.Test;

/** The commands and listeners, with an admin and an arena "Arena" from 0,0 to 20,20 with its spawn at 10 70 10. */
public class CommandsTest extends ServerTest {

	@BeforeClass
	public static void enable() throws Exception {
		start(tmp.newFolder(), null);
		// Arena corners and spawn are taken from the admin's position, so each teleport decides
		// the next /setarena. The last teleport's yaw 45 and pitch 0 become the spawn rotation
		// that players reach on /join.
		run("join Admin", "op Admin", "tp Admin 0 64 0", "Admin /setarena 1 Arena", "tp Admin 20 64 20", "Admin /setarena 2 Arena",
				"tp Admin 10 70 10 45 0", "Admin /setarena spawn Arena");
	}

	static YamlConfiguration user(String name) {
		return yml("users/" + server.player(name).getUniqueId());
	}

	/**
	 * Each of the six values gets a leading space and substring(1) drops the first one. For
	 * example, X 2, Y 65, Z 3, yaw 90, pitch 10 in world gives "2 65 3 90.0 10.0 world".
	 */
	static String spawn(YamlConfiguration cfg) {
		String spawn = "";
		for (String key : new String[] { "X", "Y", "Z", "YAW", "PITCH", "WORLD" }) {
			spawn += " " + cfg.getString("Point.Spawn." + key);
		}
		return spawn.substring(1);
	}

	@Test
	public void buildTogglesBuildModeForAdminsOnly() {
		assertEquals("[Admin] " + Var.prefix + "§aDu kannst nun bauen!\n", run("Admin /build"));
		assertTrue(Var.builder.contains(server.player("Admin")));
		assertEquals("[Admin] " + Var.prefix + "§cDu kannst nun nicht mehr bauen!\n", run("Admin /build"));
		assertFalse(Var.builder.contains(server.player("Admin")));
		assertEquals("[Gast] " + Var.noPerms + "\n", run("join Gast", "Gast /build"));
	}

	@Test
	public void setArenaWritesCornersAndSpawn() {
		// The positions are floored, not truncated: 10.5 is stored as 10 and -5.5 as -6. "two" and
		// "Spawn" are accepted as point words, while "3" gets noCMD. Yaw and pitch are kept as
		// decimals while X, Y and Z are whole numbers.
		run("tp Admin 10.5 64 -5.5", "Admin /setarena 1 castle", "tp Admin -3 64 7", "Admin /setarena two castle",
				"tp Admin 2.5 65 3 90 10", "Admin /setarena Spawn castle");
		YamlConfiguration arena = yml("arena/castle.yml");
		assertEquals(10, arena.getInt("Point.1.X"));
		assertEquals(-6, arena.getInt("Point.1.Z"));
		assertEquals(-3, arena.getInt("Point.2.X"));
		assertEquals(7, arena.getInt("Point.2.Z"));
		assertEquals("2 65 3 90.0 10.0 world", spawn(arena));
		assertEquals("[Admin] " + Var.noCMD + "\n", run("Admin /setarena 3 castle"));
	}

	@Test
	public void joinFindsTheArenaInAnyCase() {
		// The name is matched in any case, but the message and the stored Map use the stored
		// spelling "Arena". Joining also prints the spawners-unavailable line.
		assertEquals("Jan teleported to world 10.0 70.0 10.0 45.0 0.0\n[Jan] " + Var.prefix + "§aDu hast die Arena §6Arena §abetreten!\n[Jan] "
				+ Var.prefix + "§cDie Spawner sind nicht verfügbar!\n", run("join Jan", "Jan /join aRENA"));
		assertEquals("Arena", user("Jan").getString("Map"));
		assertEquals("[Jan] " + Var.prefix + "§cDiese Arena wurde nicht gefunden!\n", run("Jan /join nowhere"));
	}

	@Test
	public void lobbySpawnIsWhereLeaveLeads() {
		assertEquals("[console] " + Var.noPlayer + "\n", run("/setlobbyspawn"));
		run("tp Admin -7.5 80 3 180 5", "Admin /setlobbyspawn");
		// Like the arena points, -7.5 is stored floored as -8.
		assertEquals("-8 80 3 180.0 5.0 world", spawn(yml("config.yml")));
		assertTrue(run("join Lea", "Lea /join arena", "Lea /leave").endsWith(
				"[Lea] " + Var.prefix + "§aDu hast die Arena §6Arena §averlassen!\nLea teleported to world -8.0 80.0 3.0 180.0 5.0\n"));
		// /leave removes Map from the user file entirely, whereas quitting or being kicked sets it
		// to an empty string.
		assertNull(user("Lea").getString("Map"));
		assertEquals("[Lea] " + Var.prefix + "§cDu bist in keiner Arena!\n[Lea] " + Var.noCMD + "\n[console] " + Var.noPlayer + "\n",
				run("Lea /leave", "Lea /leave now", "/leave"));
	}

	@Test
	public void helpListsEveryCommandOrOne() {
		// Help entries carry capitalised names, and /helpkotl JOIN still finds Join. An unknown
		// name and two arguments both end in noCMD.
		String help = run("/helpkotl");
		for (String name : new String[] { "Build", "Setspawner", "Startspawner", "Stopspawner", "Setarena", "Helpkotl", "Join", "Leave", "Setlobbyspawn" }) {
			assertTrue(name, help.contains("\n§6" + name + "\n§e"));
		}
		assertEquals("[console] " + Var.prefix + "§6Join\n§eBetritt eine Arena.\n§7/join {arena}\n", run("/helpkotl JOIN"));
		assertEquals("[console] " + Var.noCMD + "\n[console] " + Var.noCMD + "\n", run("/helpkotl nosuch", "/helpkotl join leave"));
	}

	@Test
	public void regionRulesHoldInsideTheArenaOnly() {
		run("join Rita", "Rita /join Arena");
		// Inside the arena, fall damage is cancelled but lava damage passes. The food change to 3
		// is reported as 20, death keeps inventory and level, and a player outside build mode can
		// neither break nor place.
		assertEquals("cancelled\nRita took 4.0 damage\nRita food level 20\nRita died, keep inventory true, keep level true\ncancelled\ncancelled\n",
				run("damage Rita FALL 4", "damage Rita LAVA 4", "food Rita 3", "die Rita", "break Rita 10 69 10", "place Rita 10 69 10 GOLD_BLOCK"));
		// Bob is op and switched to build mode, so his place and break succeed inside the arena.
		run("join Bob", "op Bob", "Bob /build", "Bob /join Arena");
		assertEquals("block world 10,69,10 is GOLD_BLOCK\nblock world 10,69,10 is AIR\n", run("place Bob 10 69 10 GOLD_BLOCK", "break Bob 10 69 10"));
		run("tp Rita 21 64 10");
		// The rules follow the player's own position. At x 21, one past the corner at 20, Rita is
		// outside, so every event passes unchanged, even her place at 10,69,10, which lies inside
		// the arena.
		assertEquals("Rita took 4.0 damage\nRita food level 3\nRita died, keep inventory false, keep level false\nblock world 10,69,10 is GOLD_BLOCK\n",
				run("damage Rita FALL 4", "food Rita 3", "die Rita", "place Rita 10 69 10 GOLD_BLOCK"));
	}

	@Test
	public void userFileKeepsFirstJoinAndClearsMap() {
		run("join Uwe", "Uwe /join Arena");
		YamlConfiguration joined = user("Uwe");
		assertEquals("Uwe", joined.getString("Name"));
		assertEquals(server.player("Uwe").getUniqueId().toString(), joined.getString("UUID"));
		assertEquals("Arena", joined.getString("Map"));
		run("quit Uwe");
		// Quit and kick both leave Map as an empty string, while the next join removes it.
		assertEquals("", yml("users/" + joined.getString("UUID")).getString("Map"));
		run("join Uwe");
		assertNull(user("Uwe").getString("Map"));
		// Firstjoin keeps the value written at the first join; joining again does not overwrite
		// it.
		assertEquals(joined.get("Firstjoin"), user("Uwe").get("Firstjoin"));
		run("kick Uwe");
		assertEquals("", yml("users/" + joined.getString("UUID")).getString("Map"));
	}
}

/*
 * Holds the plugin's shared static state and helpers: messages read from the main config when the
 * class loads, arena files with region corners and spawn points, per-player files whose Map key
 * names the player's current arena, repeating tasks that drop resource items at spawner points,
 * custom crafting recipes and the help text. Main.instance and its config must exist before Var is
 * first used, because the static initializers read them. setPointOne, setPointTwo and
 * setArenaSpawn write the keys that isInRegion and teleportToArena read. setSpawner writes the
 * spawnerCfg entries that the initSpawner tasks read through spawn, and cfg and spawnerCfg must be
 * set before initSpawner runs.
 */
package de.ObroVel.KotL.Utils;

import de.ObroVel.KotL.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;

public class Var {

	/**
	 * Filled by registerCommand, one formatted entry per command, and joined by returnHelp.
	 */
	public static List<String> helplist = new ArrayList<String>();
	public static List<Player> builder = new ArrayList<Player>();
	public static String prefix = Main.instance.getConfig().getString("Messages.prefix");
	/**
	 * %PREFIX% is replaced once, when the class loads, so later config changes to these messages
	 * or the prefix are not picked up.
	 */
	public static String noPerms = Main.instance.getConfig().getString("Messages.cmd.noPermissions").replace("%PREFIX%",
			prefix);
	public static String noCMD = Main.instance.getConfig().getString("Messages.cmd.noCMDFound").replace("%PREFIX%",
			prefix);
	public static String noPlayer = Main.instance.getConfig().getString("Messages.cmd.noPlayer").replace("%PREFIX%",
			prefix);
	/**
	 * These handles must be assigned before any method that builds paths or reads configs from
	 * them is called.
	 */
	public static File spawnerFile;
	public static File arena;
	public static File configFile;
	public static File users;
	public static YamlConfiguration spawnerCfg;
	public static YamlConfiguration userscfg;
	public static FileConfiguration cfg;

	/**
	 * Scheduler task ids from initSpawner, kept so stopSpawner can cancel the tasks.
	 */
	private static int goldingot;
	private static int redstonedust;
	private static int redstoneblock;
	private static int goldblock;

	public static ShapedRecipe stickres;

	public static ShapedRecipe woodsword;
	public static ShapedRecipe ironsword;
	public static ShapedRecipe goldsword;
	public static ShapedRecipe diasword;
	public static ShapedRecipe knockstick;

	public static ShapedRecipe convertgoldip;
	public static ShapelessRecipe convertgoldb;
	public static ShapelessRecipe convertgoldi;
	public static ShapelessRecipe convertredstoneb;

	/**
	 * Reads the player's Map from their users file, loads that arena's two corners and tests X and
	 * Z only, with edges included; Y is ignored. Taking the min and max makes corner order
	 * irrelevant: corners (10, 5) and (-2, 20) give X in [-2, 10] and Z in [5, 20], so a player at
	 * X 0, Z 19.5 is inside.
	 */
	public static boolean isInRegion(Player p) {
		File userFile = new File(users, p.getUniqueId().toString());
		YamlConfiguration acfg = YamlConfiguration.loadConfiguration(userFile);
		// With no Map set, getString gives null and the file name becomes "null.yml"; any absent
		// corner key reads as 0.
		File f = new File(arena, acfg.getString("Map") + ".yml");
		YamlConfiguration fcfg = YamlConfiguration.loadConfiguration(f);
		double vecX1 = fcfg.getDouble("Point.1.X");
		double vecZ1 = fcfg.getDouble("Point.1.Z");
		double vecX2 = fcfg.getDouble("Point.2.X");
		double vecZ2 = fcfg.getDouble("Point.2.Z");

		double minX = Math.min(vecX1, vecX2);
		double minZ = Math.min(vecZ1, vecZ2);
		double maxX = Math.max(vecX1, vecX2);
		double maxZ = Math.max(vecZ1, vecZ2);

		if (minX <= p.getLocation().getX() && maxX >= p.getLocation().getX() && minZ <= p.getLocation().getZ()
				&& maxZ >= p.getLocation().getZ()) {
			return true;
		}
		return false;
	}

	/**
	 * Stores the player's block X and Z as corner 1 of the arena, creating regionID.yml if needed;
	 * a failed save is only printed.
	 */
	public static void setPointOne(String regionID, Player p) {
		File f = new File(arena, regionID + ".yml");
		YamlConfiguration fcfg = YamlConfiguration.loadConfiguration(f);

		fcfg.set("Point.1.X", p.getLocation().getBlockX());
		fcfg.set("Point.1.Z", p.getLocation().getBlockZ());
		try {
			fcfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as setPointOne but for corner 2; isInRegion needs both corners.
	 */
	public static void setPointTwo(String regionID, Player p) {
		File f = new File(arena, regionID + ".yml");
		YamlConfiguration fcfg = YamlConfiguration.loadConfiguration(f);

		fcfg.set("Point.2.X", p.getLocation().getBlockX());
		fcfg.set("Point.2.Z", p.getLocation().getBlockZ());
		try {
			fcfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Position is stored as whole block coordinates, while yaw and pitch keep their exact values;
	 * together with the world name these are the keys teleportToArena reads.
	 */
	public static void setArenaSpawn(String regionID, Player p) {
		File f = new File(arena, regionID + ".yml");
		YamlConfiguration fcfg = YamlConfiguration.loadConfiguration(f);

		fcfg.set("Point.Spawn.X", p.getLocation().getBlockX());
		fcfg.set("Point.Spawn.Y", p.getLocation().getBlockY());
		fcfg.set("Point.Spawn.Z", p.getLocation().getBlockZ());
		fcfg.set("Point.Spawn.YAW", p.getLocation().getYaw());
		fcfg.set("Point.Spawn.PITCH", p.getLocation().getPitch());
		fcfg.set("Point.Spawn.WORLD", p.getLocation().getWorld().getName());
		try {
			fcfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records regionID as the player's Map before teleporting, so isInRegion and leaveArena later
	 * find the arena.
	 */
	public static void teleportToArena(String regionID, Player p) {
		File f = new File(arena, regionID + ".yml");
		YamlConfiguration fcfg = YamlConfiguration.loadConfiguration(f);

		double X = fcfg.getDouble("Point.Spawn.X");
		double Y = fcfg.getDouble("Point.Spawn.Y");
		double Z = fcfg.getDouble("Point.Spawn.Z");
		double YAW = fcfg.getDouble("Point.Spawn.YAW");
		double PITCH = fcfg.getDouble("Point.Spawn.PITCH");
		String WORLD = fcfg.getString("Point.Spawn.WORLD");

		// The users folder path is built from the plugin's data folder here rather than taken from
		// the users field.
		File u = new File(Main.instance.getDataFolder() + "/users", p.getUniqueId().toString());
		YamlConfiguration ucfg = YamlConfiguration.loadConfiguration(u);
		ucfg.set("Map", regionID);
		try {
			ucfg.save(u);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Yaw and pitch are read as doubles and cast back to float for Location.
		p.teleport(new Location(Bukkit.getWorld(WORLD), X, Y, Z, (float) YAW, (float) PITCH));
	}

	/**
	 * Uses the same Point.Spawn.* key names as the arena files, but in the main config, which
	 * leaveArena reads; saveConfig writes the change to disk.
	 */
	public static void setLobbySpawn(Player p) {
		Main.instance.getConfig().set("Point.Spawn.X", p.getLocation().getBlockX());
		Main.instance.getConfig().set("Point.Spawn.Y", p.getLocation().getBlockY());
		Main.instance.getConfig().set("Point.Spawn.Z", p.getLocation().getBlockZ());
		Main.instance.getConfig().set("Point.Spawn.YAW", p.getLocation().getYaw());
		Main.instance.getConfig().set("Point.Spawn.PITCH", p.getLocation().getPitch());
		Main.instance.getConfig().set("Point.Spawn.WORLD", p.getLocation().getWorld().getName());
		Main.instance.saveConfig();

	}

	public static void leaveArena(Player p) {
		File userFile = new File(users, p.getUniqueId().toString());
		YamlConfiguration acfg = YamlConfiguration.loadConfiguration(userFile);
		// Setting the key to null removes Map, so the player no longer counts as being in an
		// arena.
		acfg.set("Map", null);
		try {
			acfg.save(userFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		double X = Main.instance.getConfig().getDouble("Point.Spawn.X");
		double Y = Main.instance.getConfig().getDouble("Point.Spawn.Y");
		double Z = Main.instance.getConfig().getDouble("Point.Spawn.Z");
		double YAW = Main.instance.getConfig().getDouble("Point.Spawn.YAW");
		double PITCH = Main.instance.getConfig().getDouble("Point.Spawn.PITCH");
		String WORLD = Main.instance.getConfig().getString("Point.Spawn.WORLD");
		p.teleport(new Location(Bukkit.getWorld(WORLD), X, Y, Z, (float) YAW, (float) PITCH));

	}

	/**
	 * Starts four repeating synchronous tasks whose delay and period are both the configured
	 * seconds times 20 ticks. For example, Spawner.goldblock set to 30 gives 600 ticks, so the
	 * first gold block drops 30 seconds after start and then every 30 seconds. A value of 0 makes
	 * both the delay and the period 0.
	 */
	public static void initSpawner() {
		redstonedust = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				ItemStack redstone_DUST = new ItemStack(Material.REDSTONE, 1);
				spawn("redstonedust", redstone_DUST);

			}
		}, 20 * cfg.getInt("Spawner.redstone"), 20 * cfg.getInt("Spawner.redstone"));
		redstoneblock = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				ItemStack redstone_BLOCK = new ItemStack(Material.REDSTONE_BLOCK, 1);
				spawn("redstoneblock", redstone_BLOCK);

			}
		}, 20 * cfg.getInt("Spawner.redstoneblock"), 20 * cfg.getInt("Spawner.redstoneblock"));
		goldingot = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				ItemStack gold_INGOT = new ItemStack(Material.GOLD_INGOT, 1);
				spawn("goldingot", gold_INGOT);

			}
		}, 20 * cfg.getInt("Spawner.goldingot"), 20 * cfg.getInt("Spawner.goldingot"));
		goldblock = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				ItemStack gold_BLOCK = new ItemStack(Material.GOLD_BLOCK, 1);
				spawn("goldblock", gold_BLOCK);

			}
		}, 20 * cfg.getInt("Spawner.goldblock"), 20 * cfg.getInt("Spawner.goldblock"));

	}

	/**
	 * Cancels only the four tasks whose ids initSpawner last stored.
	 */
	public static void stopSpawner() {
		Bukkit.getScheduler().cancelTask(goldblock);
		Bukkit.getScheduler().cancelTask(goldingot);
		Bukkit.getScheduler().cancelTask(redstoneblock);
		Bukkit.getScheduler().cancelTask(redstonedust);
	}

	/**
	 * Reads type.amount and visits points 1 to amount, the numbering setSpawner writes: an amount
	 * of 2 reads goldblock.1.* and goldblock.2.*. A missing amount reads as 0, so nothing drops.
	 */
	private static void spawn(String type, ItemStack item) {
		int amount = spawnerCfg.getInt(type + ".amount");
		for (int i = 1; i < amount + 1; i++) {
			String world = spawnerCfg.getString(type + "." + i + ".world");
			double x = spawnerCfg.getDouble(type + "." + i + ".x");
			double y = spawnerCfg.getDouble(type + "." + i + ".y");
			double z = spawnerCfg.getDouble(type + "." + i + ".z");
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			// Drops happen only while at least one player is online; the point's config is still
			// read on every run.
			if (Bukkit.getOnlinePlayers().size() >= 1) {
				loc.getWorld().dropItem(loc, item);
			}
		}
	}

	@SuppressWarnings({ "unused", "deprecation" })
	public static void addRecipes() {
		// Each factory is built immediately after it is constructed, because the factories keep
		// their values in static fields that the next constructor replaces. The lore splits on
		// "---", so "are:----Wooden Sword" becomes "are:" and "-Wooden Sword", and each sword line
		// after the first keeps a leading dash.
		ItemStack stick = new ItemFactory("§cCraftingStick", null, null, Material.STICK, (byte) 0,
				"§bThis stick is used to craft Swords---Available swords are:----Wooden Sword(1x Stick, 2x Redstone Dust)----Iron Sword(1x Stick, 2x Redstone Block)----Golden Sword(1x Stick, 2x Gold Ingot)----Diamond Sword(1x Stick, 2x Gold Block)")
				.build();
		ItemStack wsword = new ItemFactory("§aWooden Sword §bLv.0", null, null, Material.WOOD_SWORD, (byte) 0,
				"§40§b/§a20 §cRedstone---§a20 §bmore §cRedstone §brequired for the next Level").build();
		ItemStack isword = new ItemFactory("§aIron Sword §bLv.0", null, null, Material.IRON_SWORD, (byte) 0,
				"§40§b/§a20 §cRedstone---§a20 §bmore §cRedstone §brequired for the next Level").build();
		ItemStack gsword = new ItemFactory("§aGolden Sword §bLv.0", null, null, Material.GOLD_SWORD, (byte) 0,
				"§40§b/§a20 §cRedstone---§a20 §bmore §cRedstone §brequired for the next Level").build();
		ItemStack dsword = new ItemFactory("§aDiamond Sword §bLv.0", null, null, Material.DIAMOND_SWORD, (byte) 0,
				"§40§b/§a20 §cRedstone---§a20 §bmore §cRedstone §brequired for the next Level").build();
		StickFactory kstickfac = new StickFactory("§aKnockbackStick §bLv.0", Enchantment.KNOCKBACK, 1, Material.STICK,
				(byte) 0,
				"§40§b/§a10 §cRedstone---§a10 §bmore §cRedstone §brequired for the next Level");
		ItemStack kstick = kstickfac.build();
		ItemStack goldiout = new ItemStack(Material.GOLD_INGOT, 8);
		ItemStack redbout = new ItemStack(Material.REDSTONE_BLOCK, 8);
		ItemStack redout = new ItemStack(Material.REDSTONE, 8);

		// 'A' is never given an ingredient, so those slots must stay empty; this recipe is three
		// redstone down the middle column.
		stickres = new ShapedRecipe(stick);
		stickres.shape("ARA", "ARA", "ARA");
		stickres.setIngredient('R', Material.REDSTONE);
		Bukkit.getServer().addRecipe(stickres);

		woodsword = new ShapedRecipe(wsword);
		// Two R items above a stick in the middle column; S is matched by material alone, here
		// STICK.
		woodsword.shape("ARA", "ARA", "ASA");
		woodsword.setIngredient('R', Material.REDSTONE);
		woodsword.setIngredient('S', stick.getType());
		Bukkit.getServer().addRecipe(woodsword);

		ironsword = new ShapedRecipe(isword);
		ironsword.shape("ARA", "ARA", "ASA");
		ironsword.setIngredient('R', Material.REDSTONE_BLOCK);
		ironsword.setIngredient('S', stick.getType());
		Bukkit.getServer().addRecipe(ironsword);

		goldsword = new ShapedRecipe(gsword);
		goldsword.shape("ARA", "ARA", "ASA");
		goldsword.setIngredient('R', Material.GOLD_INGOT);
		goldsword.setIngredient('S', stick.getType());
		Bukkit.getServer().addRecipe(goldsword);

		diasword = new ShapedRecipe(dsword);
		diasword.shape("ARA", "ARA", "ASA");
		diasword.setIngredient('R', Material.GOLD_BLOCK);
		diasword.setIngredient('S', stick.getType());
		Bukkit.getServer().addRecipe(diasword);

		// One gold block gives 8 gold ingots.
		convertgoldb = new ShapelessRecipe(goldiout);
		convertgoldb.addIngredient(Material.GOLD_BLOCK);
		Bukkit.getServer().getRecipesFor(new ItemStack(Material.GOLD_BLOCK)).clear();
		Bukkit.getServer().addRecipe(convertgoldb);

		// One gold ingot gives the 8 redstone blocks in redbout.
		convertgoldi = new ShapelessRecipe(redbout);
		convertgoldi.addIngredient(Material.GOLD_INGOT);
		Bukkit.getServer().addRecipe(convertgoldi);

		// One redstone block gives 8 redstone.
		convertredstoneb = new ShapelessRecipe(redout);
		convertredstoneb.addIngredient(Material.REDSTONE_BLOCK);
		Bukkit.getServer().addRecipe(convertredstoneb);

		// A full 3x3 grid of redstone blocks gives one gold ingot.
		convertgoldip = new ShapedRecipe(new ItemStack(Material.GOLD_INGOT));
		convertgoldip.shape("III", "III", "III");
		convertgoldip.setIngredient('I', Material.REDSTONE_BLOCK);
		Bukkit.getServer().addRecipe(convertgoldip);

		// Three sticks down the middle column give the knockback stick built above.
		knockstick = new ShapedRecipe(kstick);
		knockstick.shape("ASA", "ASA", "ASA");
		knockstick.setIngredient('S', stick.getType());
		Bukkit.getServer().addRecipe(knockstick);
	}

	/**
	 * Passes the name with its first letter upper-cased to SubCMDCreator and binds executor to the
	 * command, which getCommand only finds if the plugin declares it. The help entry lower-cases
	 * the rest of the name: "setSpawn" becomes "SetSpawn" for SubCMDCreator but "Setspawn" in the
	 * help. An empty commandName makes substring throw.
	 */
	public static void registerCommand(String commandName, CommandExecutor executor, String help, String usage) {
		new SubCMDCreator(commandName.substring(0, 1).toUpperCase() + commandName.substring(1), help, usage);
		Main.instance.getCommand(commandName).setExecutor(executor);
		String buildet = "§6" + commandName.substring(0, 1).toUpperCase() + commandName.substring(1).toLowerCase()
				+ "\n§e" + help;
		// Help text with "---" becomes one gold line per part: "Join---Leave" gives a heading,
		// then "Join" and "Leave" on separate lines; without the marker the text stays one yellow
		// line.
		if (help.contains("---")) {
			String[] splittet = help.split("---");
			StringBuilder builded = new StringBuilder(
					"§6" + commandName.substring(0, 1).toUpperCase() + commandName.substring(1).toLowerCase());
			for (String str : splittet) {
				builded.append("\n" + ChatColor.GOLD + str);
			}
			buildet = builded.toString();
		}
		helplist.add(buildet);

	}

	/**
	 * Every entry gets a newline before and after it, so consecutive entries are separated by a
	 * blank line.
	 */
	public static String returnHelp() {
		StringBuilder builded = new StringBuilder("§c-----§bKotl-§6Help§c-----");
		for (String str : helplist) {
			builded.append("\n" + str + "\n");
		}
		return builded.toString();
	}

	/**
	 * The spawner type is chosen from the block at blockloc, but the position saved is the
	 * player's own block position. Each branch turns a missing type.amount into 0 and increments
	 * it, so the first spawner gets index 1; with two gold block spawners already saved, the next
	 * is stored under goldblock.3.*. The save writes spawnerFile, and the running tasks read the
	 * same spawnerCfg, so the new point is used on their next run. A failed save throws
	 * IOException to the caller.
	 */
	public static void setSpawner(Location blockloc, Player p) throws IOException {
		if (blockloc.getBlock().getType() == Material.GOLD_BLOCK) {
			int index = spawnerCfg.get("goldblock.amount") == null ? 0 : spawnerCfg.getInt("goldblock.amount");
			index++;
			spawnerCfg.set("goldblock.amount", index);
			spawnerCfg.set("goldblock." + index + ".world", p.getLocation().getWorld().getName());
			spawnerCfg.set("goldblock." + index + ".x", p.getLocation().getBlockX());
			spawnerCfg.set("goldblock." + index + ".y", p.getLocation().getBlockY());
			spawnerCfg.set("goldblock." + index + ".z", p.getLocation().getBlockZ());
			spawnerCfg.save(spawnerFile);
			p.sendMessage(Var.prefix + "§aDer " + index + "x Spawner für §6Gold Blöcke §awurde erfolgreich gesetzt!");
		} else if (blockloc.getBlock().getType() == Material.GOLD_ORE) {
			int index = spawnerCfg.get("goldingot.amount") == null ? 0 : spawnerCfg.getInt("goldingot.amount");
			index++;
			spawnerCfg.set("goldingot.amount", index);
			spawnerCfg.set("goldingot." + index + ".world", p.getLocation().getWorld().getName());
			spawnerCfg.set("goldingot." + index + ".x", p.getLocation().getBlockX());
			spawnerCfg.set("goldingot." + index + ".y", p.getLocation().getBlockY());
			spawnerCfg.set("goldingot." + index + ".z", p.getLocation().getBlockZ());
			spawnerCfg.save(spawnerFile);
			p.sendMessage(Var.prefix + "§aDer " + index + "x Spawner für §6Gold Barren §awurde erfolgreich gesetzt!");
		} else if (blockloc.getBlock().getType() == Material.REDSTONE_BLOCK) {
			int index = spawnerCfg.get("redstoneblock.amount") == null ? 0
					: spawnerCfg.getInt("redstoneblock.amount");
			index++;
			spawnerCfg.set("redstoneblock.amount", index);
			spawnerCfg.set("redstoneblock." + index + ".world", p.getLocation().getWorld().getName());
			spawnerCfg.set("redstoneblock." + index + ".x", p.getLocation().getBlockX());
			spawnerCfg.set("redstoneblock." + index + ".y", p.getLocation().getBlockY());
			spawnerCfg.set("redstoneblock." + index + ".z", p.getLocation().getBlockZ());
			spawnerCfg.save(spawnerFile);
			p.sendMessage(Var.prefix + "§aDer " + index + "x Spawner für §cRedstone Blöcke §awurde erfolgreich gesetzt!");
		} else if (blockloc.getBlock().getType() == Material.REDSTONE_ORE
				|| blockloc.getBlock().getType() == Material.GLOWING_REDSTONE_ORE) {
			int index = spawnerCfg.get("redstonedust.amount") == null ? 0 : spawnerCfg.getInt("redstonedust.amount");
			index++;
			spawnerCfg.set("redstonedust.amount", index);
			spawnerCfg.set("redstonedust." + index + ".world", p.getLocation().getWorld().getName());
			spawnerCfg.set("redstonedust." + index + ".x", p.getLocation().getBlockX());
			spawnerCfg.set("redstonedust." + index + ".y", p.getLocation().getBlockY());
			spawnerCfg.set("redstonedust." + index + ".z", p.getLocation().getBlockZ());
			spawnerCfg.save(spawnerFile);
			p.sendMessage(Var.prefix + "§aDer " + index + "x Spawner für §cRedstone Dust §awurde erfolgreich gesetzt!");
		} else {
			p.sendMessage(
					"§cDu musst auf einem der folgenden Blöcke stehen§a:\n §cRedstone Erz§a, §cRedstone Block§a, §6Gold Erz§a, §6Gold Block");
		}

	}

	/**
	 * Returns the name of each file in the folder whose name contains ".yml", with every ".yml"
	 * removed, so "castle.yml" gives "castle". listFiles returns null when the folder is not a
	 * readable directory, and the loop then throws a NullPointerException.
	 */
	public static List<String> getArenaname(File folder) {
		List<String> arenas = new ArrayList<>();
		for (File fileEntry : folder.listFiles()) {
			if (fileEntry.getName().contains(".yml")) {
				arenas.add(fileEntry.getName().replace(".yml", ""));
			}
		}
		return arenas;

	}
}

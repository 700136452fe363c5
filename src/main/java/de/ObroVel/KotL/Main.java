/*
 * onEnable stores the plugin in Main.instance, which the command classes read for their messages.
 * It points the Var file fields at the arena and users folders and at spawner.yml, and creates any
 * of them that are absent. It then loads the spawner and main configs, starts the spawners when
 * Spawner.Status is true, registers two listeners and nine commands, and reports update status.
 * onDisable writes the spawner config back to disk. Commands can only run after they are
 * registered, and by then both instance and the Var fields are set.
 */
package de.ObroVel.KotL;

import de.ObroVel.KotL.Commands.buildCMD;
import de.ObroVel.KotL.Commands.helpCMD;
import de.ObroVel.KotL.Commands.joinCMD;
import de.ObroVel.KotL.Commands.leaveCMD;
import de.ObroVel.KotL.Commands.setArenaCMD;
import de.ObroVel.KotL.Commands.setLobbySpawnCMD;
import de.ObroVel.KotL.Commands.setSpawnerCMD;
import de.ObroVel.KotL.Commands.startSpawnerCMD;
import de.ObroVel.KotL.Commands.stopSpawnerCMD;
import de.ObroVel.KotL.Listener.kotlListener;
import de.ObroVel.KotL.Listener.upgradeListener;
import de.ObroVel.KotL.Utils.UpdateChecker;
import de.ObroVel.KotL.Utils.Var;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	
	public static Main instance = null;

	@Override
	public void onEnable() {
		instance = this;
		Var.addRecipes();
		Var.arena = new File(getDataFolder()+"/arena");
		Var.users = new File(getDataFolder()+"/users");
		Var.spawnerFile = new File(getDataFolder(), "spawner.yml");
		//config mapper erstellen
		if(!getDataFolder().exists()) {
			// The data folder is created first because the users folder, the arena folder and
			// spawner.yml all live inside it, and mkdir does not create missing parent folders.
			getDataFolder().mkdir();
		}
		if(!Var.users.exists()) {
			Var.users.mkdir();
		}
		if(!Var.arena.exists()) {
			Var.arena.mkdir();
		}
		if(!Var.spawnerFile.exists()) {
			try {
				Var.spawnerFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Loading happens after createNewFile, so a fresh install reads an empty file,
		// Spawner.Status comes back false and no spawners start.
		Var.spawnerCfg = YamlConfiguration.loadConfiguration(Var.spawnerFile);
		Var.cfg = this.getConfig();
		// Fills in any missing keys from the plugin's bundled default config and writes the result
		// to disk, so the Messages keys that commands read are present.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		Var.spawnerCfg.options().copyDefaults(true);
		try {
			Var.spawnerCfg.save(Var.spawnerFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		boolean spawner_aktiv = Var.spawnerCfg.getBoolean("Spawner.Status");
		if(spawner_aktiv) {
			Var.initSpawner();
		}
		try {
			// Saving again here puts on disk whatever the spawner config holds after
			// Var.initSpawner.
			Var.spawnerCfg.save(Var.spawnerFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		//Listener
		Bukkit.getPluginManager().registerEvents(new kotlListener(), this);
		Bukkit.getPluginManager().registerEvents(new upgradeListener(), this);
		// Each command's help text comes from Messages.help.* and is read after the defaults were
		// copied in.
		Var.registerCommand("build", new buildCMD(), this.getConfig().getString("Messages.help.build"), "/build");
		Var.registerCommand("setspawner", new setSpawnerCMD(), this.getConfig().getString("Messages.help.setspawner"), "/setspawner");
		Var.registerCommand("startspawner", new startSpawnerCMD(), this.getConfig().getString("Messages.help.startspawner"), "/startspawner");
		Var.registerCommand("stopspawner", new stopSpawnerCMD(), this.getConfig().getString("Messages.help.stopspawner"), "/stopspawner");
		Var.registerCommand("setarena", new setArenaCMD(), this.getConfig().getString("Messages.help.setarena"), "/setarena {1|2|Spawn} {Mapname}");
		Var.registerCommand("helpkotl", new helpCMD(), this.getConfig().getString("Messages.help.help"), "/helpkotl [CMD]");
		Var.registerCommand("join", new joinCMD(), this.getConfig().getString("Messages.help.join"), "/join {arena}");
		Var.registerCommand("leave", new leaveCMD(), this.getConfig().getString("Messages.help.leave"), "/leave");
		Var.registerCommand("setlobbyspawn", new setLobbySpawnCMD(), this.getConfig().getString("Messages.help.setlobbyspawn"), "/setlobbyspawn");
		Bukkit.getConsoleSender().sendMessage(Var.prefix + "§aKing of the Ladder was successfully enabled");
		if(UpdateChecker.checkUpdate()) {
			Bukkit.getConsoleSender().sendMessage(Var.prefix + "§cPlease Update your Plugin!");
		}else {
			Bukkit.getConsoleSender().sendMessage(Var.prefix + "§aYour Up to date c:");
		}
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Var.prefix + "§aKing of the Ladder was succesfully disabled");
		try {
			// Writes the in-memory spawner config to disk so that it survives a restart.
			Var.spawnerCfg.save(Var.spawnerFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

// Stand-in for the Bukkit API: the base of a plugin, which the server loads from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();
	private Server server;
	private FileConfiguration description;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable. */
	public void init(Server server, FileConfiguration description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		loaded.put(getClass(), this);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(loaded.get(type));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** config.yml of the data folder, loaded once, with the plugin's own config.yml as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			InputStream bundled = getClass().getResourceAsStream("/config.yml");
			if (bundled != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(bundled, StandardCharsets.UTF_8)));
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	/** The description of plugin.yml is folded into the plugin. */
	public JavaPlugin getDescription() {
		return this;
	}

	public String getVersion() {
		return description.getString("version");
	}
}

package de.ObroVel.KotL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Console;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/** Enables the plugin on the stand-in server in a temporary folder, and drives it by console lines. */
public abstract class ServerTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static Server server;
	static File data;

	/** Enables the plugin in folder, with this config.yml where one is given; returns what enabling printed. */
	static String start(File folder, String config) throws Exception {
		data = new File(folder, "plugins/KotL");
		if (config != null) {
			data.mkdirs();
			Files.write(new File(data, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		out.reset();
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		server.load();
		return printed();
	}

	/** Runs console lines and returns what they printed. */
	static String run(String... lines) {
		out.reset();
		for (String line : lines) {
			Console.run(server, line);
		}
		return printed();
	}

	static String printed() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	static YamlConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(new File(data, path));
	}
}

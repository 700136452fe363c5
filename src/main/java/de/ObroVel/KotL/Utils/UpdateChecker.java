package de.ObroVel.KotL.Utils;

import de.ObroVel.KotL.Main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Asks Update.URL of the config for the latest version: the first line of its answer.
 */
public class UpdateChecker {

	/**
	 * True when the latest version differs from the one in plugin.yml. An empty Update.URL and any
	 * I/O failure give false.
	 */
	public static boolean checkUpdate() {
		String url = Main.instance.getConfig().getString("Update.URL");
		if(url == null || url.isEmpty()) {
			return false;
		}
		try {
			URLConnection con = new URL(url).openConnection();
			con.setConnectTimeout(3000);
			con.setReadTimeout(3000);
			try(BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
				String latest = in.readLine();
				return latest != null && !latest.trim().equals(Main.instance.getDescription().getVersion());
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}

/*
 * Serves the "latest version" from a local HTTP server on a free loopback port, and points
 * Update.URL at it for two plugin starts. "2.0" leads to the update prompt, while " 1.0 " counts
 * as up to date because the checker trims the line before comparing it with plugin.yml's version.
 */
package de.ObroVel.KotL;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class UpdateTest extends ServerTest {
	/**
	 * The handler thread reads latest at each request, so the value set before each start decides
	 * that start's answer.
	 */
	static String latest;

	@Test
	public void consoleIsToldWhetherToUpdate() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", exchange -> {
			byte[] answer = (latest + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		http.start();
		String config = "Update:\n  URL: http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/version\n";
		try {
			latest = "2.0";
			assertTrue(start(tmp.newFolder(), config).contains("§cPlease Update your Plugin!"));
			latest = " 1.0 ";
			assertTrue(start(tmp.newFolder(), config).contains("§aYour Up to date c:"));
		} finally {
			http.stop(0);
		}
	}
}

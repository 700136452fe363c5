/*
 * Runs Console.main on a script fed through System.in and reads what it prints through System.out.
 * Both streams are restored in finally, so later tests print normally even if the run fails.
 */
package de.ObroVel.KotL;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Console;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConsoleTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void scriptRunsThePluginUntilStop() throws Exception {
		// The line after stop is never read, which is why the output ends with the disable
		// message. "tp Bob" names a player who never joined, so it prints a cannot-read line and
		// the script continues.
		String script = "join Alex\nop Alex\nAlex /setarena 1 castle\ntp Alex 10 64 10\nAlex /setarena 2 castle\n"
				+ "tp Alex 5 65 5 90 0\nAlex /setarena spawn castle\ntp Alex 40 64 40\nAlex /join castle\ntp Bob 1 2 3\n"
				+ "damage Alex FALL 3\ntick 20\nstop\nAlex /leave\n";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream stdin = System.in;
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Console.main(new String[] { tmp.getRoot().getPath() });
		} finally {
			System.setIn(stdin);
			System.setOut(stdout);
		}
		String printed = out.toString("UTF-8");
		assertTrue(printed, printed.contains("Alex is op\n[Alex] §7[§6KotL§7] §r§aPunkt 1 der Arena §6castle §awurde gesetzt!\n§7X: 0 Z: 0\n"));
		assertTrue(printed, printed.contains("[Alex] §7[§6KotL§7] §r§aDer Spawn der Arena §6castle §awurde gesetzt!\n§7Welt: world X: 5 Y: 65 Z: 5 Yaw: 90 Pitch: 0\n"));
		assertTrue(printed, printed.contains("Alex teleported to world 5.0 65.0 5.0 90.0 0.0\n[Alex] §7[§6KotL§7] §r§aDu hast die Arena §6castle §abetreten!\n"));
		// After /join, Alex stands at the castle spawn 5 65 5, inside the corners 0,0 and 10,10,
		// so the fall damage that follows is cancelled.
		assertTrue(printed, printed.contains("cannot read \"tp Bob 1 2 3\": Bob is not online\ncancelled\n"));
		assertTrue(printed, printed.endsWith("[console] §7[§6KotL§7] §r§aKing of the Ladder was succesfully disabled\n"));
	}
}

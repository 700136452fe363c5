// Stand-in for a Bukkit server's console, which is not rebuilt here: starts the stand-in server on a
// folder (default run/), loads the plugin and reads lines from standard input until "stop" or its end.
// Besides commands typed at the console, the lines act out what players do in the game.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;

public final class Console {

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "run"), System.out);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				run(server, line.trim());
			}
		}
		server.stop();
	}

	/** Acts out one line; one that cannot be read gets a one-line answer and changes nothing. */
	public static void run(Server server, String line) {
		String[] w = line.split(" +");
		try {
			if (w[0].startsWith("/")) {
				server.dispatch(server.console, line.substring(1));
			} else if (w.length > 1 && w[1].startsWith("/")) {
				server.dispatch(server.player(w[0]), line.substring(line.indexOf('/') + 1));
			} else {
				act(server, w);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			server.out.println("cannot read \"" + line + "\": " + e.getMessage());
		}
	}

	private static void act(Server server, String[] w) {
		switch (w[0]) {
		case "join":
			server.join(w[1]);
			break;
		case "op":
			server.player(w[1]).setOp(true);
			server.out.println(w[1] + " is op");
			break;
		case "tp":
			server.player(w[1]).teleport(new Location(server.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]),
					Double.parseDouble(w[4]), w.length > 5 ? Float.parseFloat(w[5]) : 0, w.length > 6 ? Float.parseFloat(w[6]) : 0));
			break;
		case "setblock":
			block(server, w, 1).setType(Material.valueOf(w[4]));
			break;
		case "break":
			change(server, new BlockBreakEvent(server.player(w[1])), block(server, w, 2), Material.AIR);
			break;
		case "place":
			change(server, new BlockPlaceEvent(server.player(w[1])), block(server, w, 2), Material.valueOf(w[5]));
			break;
		case "damage":
			EntityDamageEvent damage = server.fire(new EntityDamageEvent(server.player(w[1]),
					EntityDamageEvent.DamageCause.valueOf(w[2]), Double.parseDouble(w[3])));
			outcome(server, damage, w[1] + " took " + damage.getDamage() + " damage");
			break;
		case "food":
			FoodLevelChangeEvent food = server.fire(new FoodLevelChangeEvent(server.player(w[1]), Integer.parseInt(w[2])));
			outcome(server, food, w[1] + " food level " + food.getFoodLevel());
			break;
		case "die":
			PlayerDeathEvent death = server.fire(new PlayerDeathEvent(server.player(w[1])));
			server.out.println(w[1] + " died, keep inventory " + death.getKeepInventory() + ", keep level " + death.getKeepLevel());
			break;
		case "give":
			ItemStack given = new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
			server.player(w[1]).getInventory().addItem(given);
			break;
		case "recipes":
			for (int i = 0; i < server.recipes.size(); i++) {
				Recipe recipe = server.recipes.get(i);
				server.out.println((i + 1) + ": " + recipe.getResult() + " <- " + recipe);
			}
			break;
		case "craft":
			craft(server, server.player(w[1]), server.recipes.get(Integer.parseInt(w[2]) - 1));
			break;
		case "inv":
			ItemStack[] contents = server.player(w[1]).getInventory().getContents();
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] != null) {
					server.out.println(slot + ": " + contents[slot]);
				}
			}
			break;
		case "click":
			Player clicker = server.player(w[1]);
			boolean outside = w[2].equals("outside");
			ItemStack clicked = outside ? null : clicker.getInventory().getContents()[Integer.parseInt(w[2])];
			if (!w[3].matches("left|right|shift")) {
				throw new IllegalArgumentException("click left, right or shift");
			}
			outcome(server, server.fire(new InventoryClickEvent(clicker, outside ? null : clicker.getInventory(),
					clicked == null && !outside ? new ItemStack(Material.AIR, 0) : clicked, w[3].equals("shift"), w[3].equals("right"))),
					"clicked " + w[2]);
			break;
		case "tick":
			server.tick(Integer.parseInt(w[1]));
			break;
		case "quit":
		case "kick":
			server.quit(server.player(w[1]), w[0].equals("kick"));
			server.out.println(w[1] + " is offline");
			break;
		default:
			throw new IllegalArgumentException("unknown word " + w[0]);
		}
	}

	private static Block block(Server server, String[] w, int from) {
		return new Block(server.world, Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private static void change(Server server, Event event, Block block, Material type) {
		if (!server.fire(event).isCancelled()) {
			block.setType(type);
		}
		outcome(server, event, "block " + block + " is " + type);
	}

	private static void outcome(Server server, Event event, String done) {
		server.out.println(event.isCancelled() ? "cancelled" : done);
	}

	/** Takes the recipe's ingredients out of the inventory and gives its result, or names what is missing. */
	private static void craft(Server server, Player player, Recipe recipe) {
		// Unlike crafting in the game, no grid or shape is used. Ingredients are counted across
		// the whole inventory, and every count is checked before anything is taken, so a missing
		// ingredient changes nothing. After that, one item per ingredient is taken from the lowest
		// slot that holds it.
		PlayerInventory inventory = player.getInventory();
		List<Material> needed = recipe.getIngredients();
		for (Material type : needed) {
			int have = 0;
			for (ItemStack stack : inventory.getContents()) {
				have += stack != null && stack.getType() == type ? stack.getAmount() : 0;
			}
			if (have < needed.stream().filter(type::equals).count()) {
				server.out.println(player.getName() + " lacks " + type);
				return;
			}
		}
		for (Material type : needed) {
			ItemStack[] contents = inventory.getContents();
			for (int slot = 0;; slot++) {
				if (contents[slot] != null && contents[slot].getType() == type) {
					contents[slot].setAmount(contents[slot].getAmount() - 1);
					inventory.setItem(slot, contents[slot].getAmount() == 0 ? null : contents[slot]);
					break;
				}
			}
		}
		inventory.addItem(recipe.getResult());
		server.out.println(player.getName() + " crafted " + recipe.getResult());
	}
}

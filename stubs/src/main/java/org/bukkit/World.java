// Stand-in for the Bukkit API: the server's one world, its blocks and the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	public final Map<String, Material> blocks = new HashMap<>();
	public final List<ItemStack> drops = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void dropItem(Location location, ItemStack item) {
		drops.add(item);
		Bukkit.getServer().out.println("dropped " + item.getAmount() + " " + item.getType() + " at " + name + " "
				+ location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ());
	}
}

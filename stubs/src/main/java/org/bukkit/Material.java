// Stand-in for the Bukkit API: the materials that the plugin names, and AIR for empty blocks.
package org.bukkit;

public enum Material {
	AIR, REDSTONE, REDSTONE_BLOCK, REDSTONE_ORE, GLOWING_REDSTONE_ORE, GOLD_INGOT, GOLD_BLOCK, GOLD_ORE, STICK,
	WOOD_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD
}

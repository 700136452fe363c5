// Stand-in for the Bukkit API: the one enchantment that the plugin uses.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK
}

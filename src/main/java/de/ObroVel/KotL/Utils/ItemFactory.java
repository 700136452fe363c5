/*
 * Builds an ItemStack from a name, parallel enchantment and level lists, a material, a data value
 * and lore text. All fields are static, so each constructor call replaces what build() on every
 * instance uses; callers here construct and build in one expression.
 */
package de.ObroVel.KotL.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory {

	private static String name;
	private static List<Enchantment> ench;
	private static List<Integer> enchLevel;
	private static Material mat;
	private static Byte subid;
	private static List<String> lore;
	private static Integer amount = 1;

	public ItemFactory(String name, List<Enchantment> ench, List<Integer> enchLevel, Material mat, Byte subid,
			String lore) {
		ItemFactory.name = name;
		ItemFactory.ench = ench;
		ItemFactory.enchLevel = enchLevel;
		ItemFactory.mat = mat;
		ItemFactory.subid = subid;
		ItemFactory.amount = 1;
		// Lore splits on "---": "a---b" gives the fixed-size list [a, b], text without the marker
		// becomes one line, and null leaves no lore.
		if (lore != null) {
			if (lore.contains("---")) {
				ItemFactory.lore = Arrays.asList(lore.split("---"));
			} else {
				ItemFactory.lore = new ArrayList<String>();
				ItemFactory.lore.add(lore);
			}

		} else {
			ItemFactory.lore = null;
		}
	}

	/**
	 * The amount stays in force until the next constructor call puts it back to 1.
	 */
	public synchronized ItemFactory setAmount(int amount) {
		ItemFactory.amount = amount;
		return this;
	}

	public synchronized ItemStack build() {
		// subid is unboxed, so it must not be null. The amount is 1 unless setAmount
		// was called after the last constructor call.
		ItemStack is = new ItemStack(mat, amount, subid);
		ItemMeta im = is.getItemMeta();
		if (ench != null && enchLevel != null) {
			// Levels pair with enchantments by index; true lets a level exceed the enchantment's
			// normal maximum.
			for (int i = 0; i < ench.size(); i++) {
				im.addEnchant(ench.get(i), enchLevel.get(i), true);
			}
		}
		im.setDisplayName(name);
		im.setLore(lore);
		is.setItemMeta(im);
		return is;
	}
}

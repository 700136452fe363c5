/*
 * Builds a one-item stack with a single enchantment, a display name and lore. Its inputs live in
 * static fields that the static build() reads, so build() returns the item described by the most
 * recent constructor call.
 */
package de.ObroVel.KotL.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StickFactory {
	private static List<String> lore;
	private static Byte subid;
	private static Material mat;
	private static Integer enchLevel;
	private static Enchantment ench;
	private static String name;

	public StickFactory(String name, Enchantment ench, Integer enchLevel, Material mat, Byte subid, String lore) {
		StickFactory.name = name;
		StickFactory.ench = ench;
		StickFactory.enchLevel = enchLevel;
		StickFactory.mat = mat;
		StickFactory.subid = subid;
		// Lore is split on "---" the same way as in ItemFactory.
		if (lore != null) {
			if (lore.contains("---")) {
				StickFactory.lore = Arrays.asList(lore.split("---"));
			} else {
				StickFactory.lore = new ArrayList<String>();
				StickFactory.lore.add(lore);
			}

		} else {
			StickFactory.lore = null;
		}
	}

	public static synchronized ItemStack build() {
		ItemStack is = new ItemStack(mat, 1, subid);
		ItemMeta im = is.getItemMeta();
		// enchLevel is unboxed here and must not be null; true allows levels above the
		// enchantment's normal maximum.
		im.addEnchant(ench, enchLevel, true);
		im.setDisplayName(name);
		im.setLore(lore);
		is.setItemMeta(im);
		return is;
	}

}

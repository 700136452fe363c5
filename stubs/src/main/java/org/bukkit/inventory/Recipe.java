// Stand-in for the Bukkit API: a crafting recipe and its result.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;

public abstract class Recipe {
	private final ItemStack result;

	protected Recipe(ItemStack result) {
		this.result = result.clone();
	}

	public ItemStack getResult() {
		return result.clone();
	}

	/** One material per unit that crafting takes. */
	public abstract List<Material> getIngredients();
}

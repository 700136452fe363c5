// Stand-in for the Bukkit API: a crafting recipe.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;

public interface Recipe {
	ItemStack getResult();

	/** One material per unit that crafting takes. */
	List<Material> getIngredients();
}

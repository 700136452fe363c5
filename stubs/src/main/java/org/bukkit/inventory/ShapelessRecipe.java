// Stand-in for the Bukkit API: a recipe whose ingredients may lie anywhere.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe extends Recipe {
	private final List<Material> ingredients = new ArrayList<>();

	public ShapelessRecipe(ItemStack result) {
		super(result);
	}

	public ShapelessRecipe addIngredient(Material ingredient) {
		ingredients.add(ingredient);
		return this;
	}

	@Override
	public List<Material> getIngredients() {
		return new ArrayList<>(ingredients);
	}

	@Override
	public String toString() {
		return ingredients.toString();
	}
}

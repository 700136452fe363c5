// Stand-in for the Bukkit API: a recipe laid out in rows; a letter without an ingredient is an empty slot.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe extends Recipe {
	private String[] rows = {};
	private final Map<Character, Material> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(ItemStack result) {
		super(result);
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	@Override
	public List<Material> getIngredients() {
		List<Material> list = new ArrayList<>();
		for (String row : rows) {
			for (char key : row.toCharArray()) {
				if (ingredients.containsKey(key)) {
					list.add(ingredients.get(key));
				}
			}
		}
		return list;
	}

	@Override
	public String toString() {
		return String.join("/", rows) + " " + ingredients;
	}
}

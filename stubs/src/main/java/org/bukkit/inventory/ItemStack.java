// Stand-in for the Bukkit API: a stack of items of one material, with its meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** True once a name, lore or enchantment was set. */
	public boolean hasItemMeta() {
		return !getItemMeta().equals(new ItemMeta());
	}

	/** A copy: changes show only after setItemMeta. */
	public ItemMeta getItemMeta() {
		// AIR gets an empty meta too, unlike Bukkit, which gives null for AIR.
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		// Any meta is taken and true returned; Bukkit returns false for meta that does not fit the
		// material.
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) {
			return false;
		}
		ItemStack other = (ItemStack) o;
		return type == other.type && amount == other.amount && durability == other.durability
				&& getItemMeta().equals(other.getItemMeta());
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, getItemMeta());
	}

	@Override
	public String toString() {
		ItemMeta m = getItemMeta();
		return type + " " + amount + (hasItemMeta() ? " " + m.getDisplayName() + " " + m.getLore() + " " + m.getEnchants() : "");
	}
}

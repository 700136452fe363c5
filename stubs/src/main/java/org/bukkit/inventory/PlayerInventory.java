// Stand-in for the Bukkit API: a player's 36 inventory slots.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	/** The slots themselves, null where empty: changing a stack changes the slot. */
	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** Empties every slot that holds a stack equal to item. */
	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (item.equals(slots[i])) {
				slots[i] = null;
			}
		}
	}

	/** Puts each item into the first empty slot; what finds none is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					slots[i] = item;
					break;
				}
			}
		}
	}
}

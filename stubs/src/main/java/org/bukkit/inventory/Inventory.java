// Stand-in for the Bukkit API: the slots of an inventory, such as a chest's.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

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

	/** Takes item's amount out of the stacks that differ from it in amount alone, first slots first. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				ItemStack stack = slots[i];
				ItemStack like = item.clone();
				if (stack != null) {
					like.setAmount(stack.getAmount());
				}
				if (like.equals(stack)) {
					int taken = Math.min(left, stack.getAmount());
					left -= taken;
					stack.setAmount(stack.getAmount() - taken);
					slots[i] = stack.getAmount() == 0 ? null : stack;
				}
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

// Stand-in for the Bukkit API: fired when a player clicks a slot of the inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Inventory clicked;
	private final ItemStack current;
	private final boolean shift;
	private final boolean right;

	/** clicked and current are null for a click outside the window. */
	public InventoryClickEvent(Player player, Inventory clicked, ItemStack current, boolean shift, boolean right) {
		super(player);
		this.clicked = clicked;
		this.current = current;
		this.shift = shift;
		this.right = right;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public boolean isShiftClick() {
		return shift;
	}

	public boolean isRightClick() {
		return right;
	}
}

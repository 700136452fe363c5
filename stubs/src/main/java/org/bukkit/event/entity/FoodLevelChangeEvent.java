// Stand-in for the Bukkit API: fired before a player's food level changes; listeners may set another.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	private int level;

	public FoodLevelChangeEvent(Player player, int level) {
		super(player);
		this.level = level;
	}

	public Player getEntity() {
		return getPlayer();
	}

	public int getFoodLevel() {
		return level;
	}

	public void setFoodLevel(int level) {
		this.level = level;
	}
}

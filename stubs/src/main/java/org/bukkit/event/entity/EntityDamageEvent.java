// Stand-in for the Bukkit API: fired before a player takes damage; cancelled, none is taken.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		CONTACT, ENTITY_ATTACK, FALL, FIRE, LAVA, DROWNING, SUFFOCATION, VOID
	}

	private final DamageCause cause;
	private final double damage;

	public EntityDamageEvent(Player player, DamageCause cause, double damage) {
		super(player);
		this.cause = cause;
		this.damage = damage;
	}

	public Player getEntity() {
		return getPlayer();
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}
}

// Stand-in for the Bukkit API: an online player, who may be an op and has an inventory.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private Location location;
	private boolean op;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	/** As an offline-mode server makes it, from the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Location getLocation() {
		return location.clone();
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op has every permission, and nobody else has any. */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		Bukkit.getServer().out.println(name + " teleported to " + location);
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().out.println("[" + name + "] sound " + sound);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}

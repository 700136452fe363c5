/*
 * Guards players while Var.isInRegion accepts them and keeps a small YAML record per player.
 * Inside the region, fall damage is cancelled and hunger is held full. Block breaking and placing
 * are blocked there unless the player is in Var.builder. Deaths there keep inventory and level.
 * Joining writes the player's name, UUID and first join time to their file, and quitting or being
 * kicked sets the file's Map entry to an empty string.
 */
package de.ObroVel.KotL.Listener;

import de.ObroVel.KotL.Main;
import de.ObroVel.KotL.Utils.Var;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class kotlListener implements Listener{
	
	/**
	 * Every handler overwrites this before reading it, so it only ever holds the player of the
	 * event being handled.
	 */
	private Player p;

	@EventHandler
	public void on(EntityDamageEvent e){
		if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL)){
			if(e.getEntity() instanceof Player){
				p = (Player) e.getEntity();
				if(Var.isInRegion(p)){
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void on(BlockBreakEvent e){
		p = e.getPlayer();
		// Players in Var.builder may still break blocks in the region. Everyone else there has the
		// break cancelled, and block placing below uses the same rule.
		if(Var.isInRegion(p) && !Var.builder.contains(e.getPlayer())){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void on(BlockPlaceEvent e){
		p = e.getPlayer();
		if(Var.isInRegion(p) && !Var.builder.contains(e.getPlayer())){
			e.setCancelled(true);
		}
	}
	
	
	@EventHandler
	public void on(FoodLevelChangeEvent e){
		if(e.getEntity() instanceof Player){
			p = (Player) e.getEntity();
			if(Var.isInRegion(p)){
				// The level is reset to 20 on every change, so players in the region always stay
				// at full hunger.
				e.setFoodLevel(20);
			}
		}
	}
	
	@EventHandler
	public void on(PlayerDeathEvent e){
		p = e.getEntity();
		if(Var.isInRegion(p)){
			e.setKeepInventory(true);
			e.setKeepLevel(true);
		}
	}
	
	@EventHandler
	public void on(PlayerJoinEvent e){
		p = e.getPlayer();
		// The file name is the bare UUID with no extension, in a users folder under the plugin's
		// data folder.
		File userFile = new File(Main.instance.getDataFolder() + "/users/", p.getUniqueId().toString());
		if(!(userFile.exists())){
			try {
				userFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(userFile);
		cfg.set("Name", p.getName());
		cfg.set("UUID", p.getUniqueId().toString());
		// Setting null removes the Map key, so every join starts without one. Quit and kick write
		// an empty string instead.
		cfg.set("Map", null);
		// Firstjoin is written only when it is absent, so it keeps the epoch milliseconds of the
		// first join across later joins.
		if(cfg.get("Firstjoin") == null)cfg.set("Firstjoin", System.currentTimeMillis());
		try {
			cfg.save(userFile);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
	}
	
	@EventHandler
	public void on(PlayerQuitEvent e){
		p = e.getPlayer();
		// This path is built from Var.users, not from the data folder path used on join.
		File userFile = new File(Var.users, p.getUniqueId().toString());
		YamlConfiguration acfg = YamlConfiguration.loadConfiguration(userFile);
		acfg.set("Map", "");
		try {
			acfg.save(userFile);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	@EventHandler
	public void on(PlayerKickEvent e){
		p = e.getPlayer();
		File userFile = new File(Var.users, p.getUniqueId().toString());
		YamlConfiguration acfg = YamlConfiguration.loadConfiguration(userFile);
		acfg.set("Map", "");
		try {
			acfg.save(userFile);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
}

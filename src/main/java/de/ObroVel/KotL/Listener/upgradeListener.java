/*
 * Runs an item levelling system for swords and sticks whose whole state lives in each item's
 * display name and lore. A shift-click or right-click on a named item in the player's own
 * inventory reads the tier from the "Lv.N" in its name. It reads the progress from the first lore
 * line, which reads "count/target Material" once colours are stripped. While the count is at most
 * target minus one, addLevelPoint spends one unit of that tier's material and raises the count.
 * Past that, upgrade spends one more unit, resets the lore to 0 of the next material, sets
 * Knockback and raises N. The class keeps no state between clicks.
 */
package de.ObroVel.KotL.Listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class upgradeListener implements Listener{
	
	@EventHandler
	public void on(InventoryClickEvent event){
		if(event.getWhoClicked() instanceof Player){
			Player player = (Player)event.getWhoClicked();
			// Only shift-clicks and right-clicks are handled, so plain left-clicks still move
			// these items.
			if(event.isShiftClick() || event.isRightClick()){
				if(event.getCurrentItem() != null && (event.getCurrentItem().getType() == Material.WOOD_SWORD || event.getCurrentItem().getType() == Material.IRON_SWORD || event.getCurrentItem().getType() == Material.GOLD_SWORD || event.getCurrentItem().getType() == Material.DIAMOND_SWORD  || event.getCurrentItem().getType() == Material.STICK)){
					// Items without meta or a display name, and items outside the player's own
					// inventory, pass untouched. Tagged items never move on these clicks, because the
					// event is cancelled before any level work.
					if(event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName() && player.getInventory().equals(event.getClickedInventory())){
						event.setCancelled(true);
						//Wood Sword
						if(event.getCurrentItem().getType() == Material.WOOD_SWORD){
							ItemStack item = event.getCurrentItem();
							ItemMeta itemMeta = item.getItemMeta();
							// Tiers are found by substring in the colour-stripped name, checked
							// from Lv.0 upward. The first match wins.
							if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.0")){
								// This compares the count before it is raised. At 19 this click
								// makes it 20, and only the next click, seeing 20, upgrades. Each
								// sword threshold is one below that tier's target: 29, 39 and 49
								// match the targets 30, 40 and 50 that upgrade writes.
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 19){
									upgradeListener.addLevelPoint(item,Material.REDSTONE,"Redstone",player);
								} else{
									// The current tier's material is spent, while the name and 30
									// describe the next tier, so a Lv.1 sword then needs 30
									// Redstone Block.
									upgradeListener.upgrade(item,Material.REDSTONE,"§cRedstone Block",player,30);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.1")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 29){
									upgradeListener.addLevelPoint(item,Material.REDSTONE_BLOCK,"Redstone Block",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE_BLOCK,"§eGold Ingot",player,40);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.2")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 39){
									upgradeListener.addLevelPoint(item,Material.GOLD_INGOT,"Gold Ingot",player);
								} else{
									upgradeListener.upgrade(item,Material.GOLD_INGOT,"§6Gold Block",player,50);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.3")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 49){
									// Lv.3 has no upgrade branch. Once the count reaches 50, later
									// clicks are only cancelled.
									upgradeListener.addLevelPoint(item,Material.GOLD_BLOCK,"Gold Block",player);
								}
							}
						}
						// Iron Sword
						else if(event.getCurrentItem().getType() == Material.IRON_SWORD){
							// Iron, gold and diamond swords use the same tier table as the wood
							// sword.
							ItemStack item = event.getCurrentItem();
							ItemMeta itemMeta = item.getItemMeta();
							if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.0")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 19){
									upgradeListener.addLevelPoint(item,Material.REDSTONE,"Redstone",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE,"§cRedstone Block",player,30);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.1")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 29){
									upgradeListener.addLevelPoint(item,Material.REDSTONE_BLOCK,"Redstone Block",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE_BLOCK,"§eGold Ingot",player,40);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.2")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 39){
									upgradeListener.addLevelPoint(item,Material.GOLD_INGOT,"Gold Ingot",player);
								} else{
									upgradeListener.upgrade(item,Material.GOLD_INGOT,"§6Gold Block",player,50);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.3")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 49){
									upgradeListener.addLevelPoint(item,Material.GOLD_BLOCK,"Gold Block",player);
								}
							}
						}
						// Gold Sword
						else if(event.getCurrentItem().getType() == Material.GOLD_SWORD){
							ItemStack item = event.getCurrentItem();
							ItemMeta itemMeta = item.getItemMeta();
							if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.0")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 19){
									upgradeListener.addLevelPoint(item,Material.REDSTONE,"Redstone",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE,"§cRedstone Block",player,30);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.1")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 29){
									upgradeListener.addLevelPoint(item,Material.REDSTONE_BLOCK,"Redstone Block",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE_BLOCK,"§eGold Ingot",player,40);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.2")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 39){
									upgradeListener.addLevelPoint(item,Material.GOLD_INGOT,"Gold Ingot",player);
								} else{
									upgradeListener.upgrade(item,Material.GOLD_INGOT,"§6Gold Block",player,50);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.3")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 49){
									upgradeListener.addLevelPoint(item,Material.GOLD_BLOCK,"Gold Block",player);
								} 
							} 
						}
						// Diamond Sword
						else if(event.getCurrentItem().getType() == Material.DIAMOND_SWORD){
							ItemStack item = event.getCurrentItem();
							ItemMeta itemMeta = item.getItemMeta();
							if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.0")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 19){
									upgradeListener.addLevelPoint(item,Material.REDSTONE,"Redstone",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE,"§cRedstone Block",player,30);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.1")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 29){
									upgradeListener.addLevelPoint(item,Material.REDSTONE_BLOCK,"Redstone Block",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE_BLOCK,"§eGold Ingot",player,40);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.2")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 39){
									upgradeListener.addLevelPoint(item,Material.GOLD_INGOT,"Gold Ingot",player);
								} else{
									upgradeListener.upgrade(item,Material.GOLD_INGOT,"§6Gold Block",player,50);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.3")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 49){
									upgradeListener.addLevelPoint(item,Material.GOLD_BLOCK,"Gold Block",player);
								}
							}
						}
						//Stick
						else if(event.getCurrentItem().getType() == Material.STICK){
							ItemStack item = event.getCurrentItem();
							ItemMeta itemMeta = item.getItemMeta();
							if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.0")){
								// Sticks run eight tiers, Lv.0 to Lv.7. Targets alternate between
								// 10 and 20, and the material steps up every two tiers. Each
								// threshold is again target minus one.
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 9){
									upgradeListener.addLevelPoint(item,Material.REDSTONE,"Redstone",player);
								} else{
									// The name passed only appears in the lore. Lv.1 keeps
									// spending Material.REDSTONE with a target of 20.
									upgradeListener.upgrade(item,Material.REDSTONE,"§cRedstone",player,20);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.1")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 19){
									upgradeListener.addLevelPoint(item,Material.REDSTONE,"Redstone",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE,"§cRedstone Block",player,10);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.2")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 9){
									upgradeListener.addLevelPoint(item,Material.REDSTONE_BLOCK,"Redstone Block",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE_BLOCK,"§cRedstone Block",player,20);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.3")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 19){
									upgradeListener.addLevelPoint(item,Material.REDSTONE_BLOCK,"Redstone Block",player);
								} else{
									upgradeListener.upgrade(item,Material.REDSTONE_BLOCK,"§eGold Ingot",player,10);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.4")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 9){
									upgradeListener.addLevelPoint(item,Material.GOLD_INGOT,"Gold Ingot",player);
								} else{
									upgradeListener.upgrade(item,Material.GOLD_INGOT,"§eGold Ingot",player,20);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.5")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 19){
									upgradeListener.addLevelPoint(item,Material.GOLD_INGOT,"Gold Ingot",player);
								} else{
									upgradeListener.upgrade(item,Material.GOLD_INGOT,"§6Gold Block",player,10);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.6")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 9){
									upgradeListener.addLevelPoint(item,Material.GOLD_BLOCK,"Gold Block",player);
								} else{
									upgradeListener.upgrade(item,Material.GOLD_BLOCK,"§6Gold Block",player,20);
								}
							} else if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Lv.7")){
								if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0])) <= 19){
									upgradeListener.addLevelPoint(item,Material.GOLD_BLOCK,"Gold Block",player);
								} else{
									// At Lv.7, upgrade still resets the lore to 0/20 Gold Block
									// and raises Knockback to 9. The name stays Lv.7 because
									// upgrade stops raising stick names at 7.
									upgradeListener.upgrade(item,Material.GOLD_BLOCK,"§6Gold Block",player,20);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Raises the count on the first lore line by one and lowers the remaining number on the
	 * second, spending one unit of mat. matName only appears in the message once the target is
	 * reached. It expects at least two lore lines in the layout upgrade writes.
	 */
	private static void addLevelPoint(ItemStack item,Material mat,String matName,Player player){
		ItemMeta itemMeta = item.getItemMeta();
		int nowlevel = Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[0]));
		String line1 = itemMeta.getLore().get(0);
		String line2 = itemMeta.getLore().get(1);
		String line3 = "";
		// The count is rebuilt as a bare number, dropping any colour codes before it, while the
		// text after the slash is kept. For example, "§40§b/§a30 §cRedstone Block" becomes "1/§a30
		// §cRedstone Block".
		line1 = String.valueOf(nowlevel+1) + "/" + itemMeta.getLore().get(0).split("/")[1];
		// The target is the first word after the slash with colours stripped: 30 in that example.
		int target = Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(0).split("/")[1].split(" ")[0]));
		// While the raised count is below target, only the remaining number drops. With target 50
		// it starts at 50, reaches 1 on the click that makes the count 49, and the click that
		// makes 50 takes the else branch.
		if((nowlevel+1) < target){
			// Only a line of 8 or 9 space-separated words is rewritten, matching upgrade's wording
			// with a one-word (Redstone) or two-word (Redstone Block) material. Any other length
			// stays unchanged. Only the first word changes, so "§a30" becomes "29" without its
			// colour.
			if(itemMeta.getLore().get(1).split(" ").length == 8){
				line2 = String.valueOf((Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(1).split(" ")[0])) - 1)) + " " + itemMeta.getLore().get(1).split(" ")[1] + " " + itemMeta.getLore().get(1).split(" ")[2] + " " + itemMeta.getLore().get(1).split(" ")[3] + " " + itemMeta.getLore().get(1).split(" ")[4] + " " + itemMeta.getLore().get(1).split(" ")[5] + " " + itemMeta.getLore().get(1).split(" ")[6] + " " + itemMeta.getLore().get(1).split(" ")[7];
			} else if(itemMeta.getLore().get(1).split(" ").length == 9){
				line2 = String.valueOf((Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(1).split(" ")[0])) - 1)) + " " + itemMeta.getLore().get(1).split(" ")[1] + " " + itemMeta.getLore().get(1).split(" ")[2] + " " + itemMeta.getLore().get(1).split(" ")[3] + " " + itemMeta.getLore().get(1).split(" ")[4] + " " + itemMeta.getLore().get(1).split(" ")[5] + " " + itemMeta.getLore().get(1).split(" ")[6] + " " + itemMeta.getLore().get(1).split(" ")[7] + " " + itemMeta.getLore().get(1).split(" ")[8];
			}
		} else {
			// Once the target is reached, line 1 is rewritten only if it read 1 remaining. A sword
			// at Lv.3 is at its last tier and gets an extra third line.
			if(Integer.parseInt(ChatColor.stripColor(itemMeta.getLore().get(1).split(" ")[0])) == 1){
				if(!(ChatColor.stripColor(itemMeta.getDisplayName()).contains("Lv.3") && item.getType() != Material.STICK)) {
					// One more unit is enough because the next click upgrades, and upgrade spends
					// one unit of the same material.
					line2 = "Add 1 more " + matName + " to get to a higher Tier of enchantments";
				} else{
					line2 = "Thats the highest Tier of this Material, please use the next better Material.";
					line3 = "If this is the best Material, then enjoy playing and wait for the next Update ;)";
				}
			}
		}
		List<String> lore = itemMeta.getLore();
		lore.set(0,line1);
		lore.set(1,line2);
		// The third line is inserted only in the final-tier case. A Lv.3 sword reaches that case
		// once, since at count 50 the handler stops calling here.
		if(line3 != "") lore.add(2,line3);
		itemMeta.setLore(lore);
		// Contents are scanned in slot order. The first empty slot seen plays the villager hit
		// sound once, even if the material turns up in a later slot, so one click can play both
		// sounds.
		int soundCount = 1;
		for(ItemStack stack : player.getInventory().getContents()){
			if(stack == null){
				if(soundCount == 1){
					player.playSound(player.getLocation(), Sound.VILLAGER_HIT, 5, 1);
					soundCount = soundCount + 1;
				}
			} else if(stack.getType() == mat && stack.getAmount() >= 1){
				if(stack.getAmount() == 1){
					player.getInventory().removeItem(stack);
					// The new lore is applied only when a unit is spent. With no mat in the
					// inventory, the item keeps its old lore.
					item.setItemMeta(itemMeta);
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 5, 1);
					break;
				} else {
					stack.setAmount(stack.getAmount() - 1);
					item.setItemMeta(itemMeta);
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 5, 1);
					break;
				}
			} 
		}
	}
	
	/**
	 * Moves an item to its next tier, spending one unit of mat, the current tier's material.
	 * matname and upgrade_item_amount describe the next tier and go into fresh lore. The level N
	 * is read from the text after "Lv" in the display name, skipping its first character.
	 */
	private static void upgrade(ItemStack item,Material mat,String matname,Player player, int upgrade_item_amount){
		ItemMeta itemMeta = item.getItemMeta();
		String dname = itemMeta.getDisplayName();
		List<String> lore = new ArrayList<>();
		// With 30 and "§cRedstone Block", the stripped lines read "0/30 Redstone Block" and "30
		// more Redstone Block required for the next Level", the layout addLevelPoint parses.
		lore.add("§40§b/§a" + upgrade_item_amount + " " + matname);
		lore.add("§a" + upgrade_item_amount + " §bmore " + matname + " §brequired for the next Level");
		itemMeta.setLore(lore);
		if(!(item.getType() == Material.STICK)){
			// Swords get Knockback at the old level plus one, so a Lv.0 sword gets Knockback 1.
			// The true flag lets levels above the normal maximum through.
			itemMeta.addEnchant(Enchantment.KNOCKBACK, (Integer.parseInt(ChatColor.stripColor(dname.split("Lv")[1].substring(1))) + 1), true);
		} else{
			// Sticks get the old level plus two: Knockback 2 from Lv.0 and 9 from Lv.7.
			itemMeta.addEnchant(Enchantment.KNOCKBACK, (Integer.parseInt(ChatColor.stripColor(dname.split("Lv")[1].substring(1))) + 2), true);
		}
		// The name is raised only when it contains "Sword" below level 3, or "Stick" below level
		// 7. The check reads the display name, not the material.
		if((Integer.parseInt(ChatColor.stripColor(dname.split("Lv")[1].substring(1))) < 3 && ChatColor.stripColor(itemMeta.getDisplayName()).contains("Sword")) || (Integer.parseInt(ChatColor.stripColor(dname.split("Lv")[1].substring(1))) < 7 && ChatColor.stripColor(itemMeta.getDisplayName()).contains("Stick"))) {
			// The digits after "Lv." become the next number, so "Lv.2" turns into "Lv.3". This
			// parse strips no colours, so the text after the dot must be digits only.
			dname = dname.replace(dname.split("Lv")[1].substring(1), String.valueOf((Integer.parseInt(dname.split("Lv")[1].substring(1)) + 1)));
			itemMeta.setDisplayName(dname);
		}
		// One unit of mat is taken from the first matching slot. The item is taken out and added
		// back, upgraded, only in that same step.
		for(ItemStack stack : player.getInventory().getContents()){
			if(stack == null){
				continue;
			} else if(stack.getType() == mat && stack.getAmount() >= 1){
				if(stack.getAmount() == 1){
					player.getInventory().removeItem(stack);
					// remove drops every stack equal to the item while it still has its old meta.
					// addItem then places the upgraded item in the first slot that takes it, which
					// may not be its old slot.
					player.getInventory().remove(item);
					item.setItemMeta(itemMeta);
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 5, 1);
					player.getInventory().addItem(item);
					break;
				} else {
					stack.setAmount(stack.getAmount() - 1);
					player.getInventory().remove(item);
					item.setItemMeta(itemMeta);
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 5, 1);
					player.getInventory().addItem(item);
					break;
				}
			} 
		}
	}
}

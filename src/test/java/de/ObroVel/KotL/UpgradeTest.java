/*
 * One plugin instance, enabled once, serves every test, so each test uses its own player. Upgrades
 * are driven by shift-clicks on slot 0. The expected strings are inventory lines, whose item text
 * holds the level, the progress and the enchantments.
 */
package de.ObroVel.KotL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.BeforeClass;
import org.junit.Test;

/** Weapons crafted from their registered recipes (2: wooden sword, 10: knockback stick) and upgraded by clicks. */
public class UpgradeTest extends ServerTest {

	@BeforeClass
	public static void enable() throws Exception {
		start(tmp.newFolder(), null);
	}

	/** Leaves a new wooden sword in slot 0 of NAME's otherwise empty inventory. */
	static void swordFor(String name) {
		// Recipe 1 is the CraftingStick and recipe 2 the wooden sword. The five Redstone and the
		// intermediate result are used up so that only the sword remains, in slot 0.
		run("join " + name, "give " + name + " REDSTONE 5", "craft " + name + " 1", "craft " + name + " 2");
	}

	/**
	 * Each click is a separate run, and the printed answers are joined. For a tagged weapon the
	 * answer is "cancelled".
	 */
	static String clicks(String name, int count) {
		String printed = "";
		for (int i = 0; i < count; i++) {
			printed += run("click " + name + " 0 shift");
		}
		return printed;
	}

	@Test
	public void swordRisesToItsLastLevelTakingEachLevelsMaterial() {
		swordFor("Sven");
		run("give Sven REDSTONE 21", "give Sven REDSTONE_BLOCK 31", "give Sven GOLD_INGOT 41", "give Sven GOLD_BLOCK 50");
		clicks("Sven", 20);
		// Each click moves one item into the weapon. After 20 clicks the sword shows 20/20
		// Redstone and is still Lv.0, with 1 of the 21 Redstone left.
		assertEquals("0: WOOD_SWORD 1 §aWooden Sword §bLv.0 [20/§a20 §cRedstone, Add 1 more Redstone to get to a higher Tier of enchantments] {}\n"
				+ "1: REDSTONE 1\n2: REDSTONE_BLOCK 31\n3: GOLD_INGOT 41\n4: GOLD_BLOCK 50\n", run("inv Sven"));
		// The 21st click takes the last Redstone, raises the sword to Lv.1 with Knockback 1 and
		// starts a new count of 0/30 Redstone Block. Each level thus costs its cap plus one: 21,
		// 31 and 41 items.
		clicks("Sven", 1);
		assertEquals("0: WOOD_SWORD 1 §aWooden Sword §bLv.1 [§40§b/§a30 §cRedstone Block, §a30 §bmore §cRedstone Block §brequired for the next Level] {KNOCKBACK=1}\n"
				+ "2: REDSTONE_BLOCK 31\n3: GOLD_INGOT 41\n4: GOLD_BLOCK 50\n", run("inv Sven"));
		clicks("Sven", 31);
		assertEquals("0: WOOD_SWORD 1 §aWooden Sword §bLv.2 [§40§b/§a40 §eGold Ingot, §a40 §bmore §eGold Ingot §brequired for the next Level] {KNOCKBACK=2}\n"
				+ "3: GOLD_INGOT 41\n4: GOLD_BLOCK 50\n", run("inv Sven"));
		clicks("Sven", 41);
		assertEquals("0: WOOD_SWORD 1 §aWooden Sword §bLv.3 [§40§b/§a50 §6Gold Block, §a50 §bmore §6Gold Block §brequired for the next Level] {KNOCKBACK=3}\n"
				+ "4: GOLD_BLOCK 50\n", run("inv Sven"));
		// The last level has no next one, so its 50 Gold Block fill the counter to 50/50 without a
		// further rise.
		clicks("Sven", 50);
		String end = "0: WOOD_SWORD 1 §aWooden Sword §bLv.3 [50/§a50 §6Gold Block, Thats the highest Tier of this Material, please use the next better Material., "
				+ "If this is the best Material, then enjoy playing and wait for the next Update ;)] {KNOCKBACK=3}\n";
		assertEquals(end, run("inv Sven"));
		// Once the counter is full, a further click is still cancelled and leaves the item
		// unchanged.
		assertEquals("cancelled\n", clicks("Sven", 1));
		assertEquals(end, run("inv Sven"));
	}

	@Test
	public void knockbackStickRisesTakingEachLevelsMaterial() {
		run("join Kim", "give Kim STICK 3", "craft Kim 10", "give Kim REDSTONE 33", "give Kim REDSTONE_BLOCK 12");
		// 44 clicks take 44 items: 32 of the 33 Redstone and all 12 Redstone Block. The stick ends
		// on Lv.3 at 1/20 Redstone Block with Knockback 4.
		clicks("Kim", 44);
		assertEquals("0: STICK 1 §aKnockbackStick §bLv.3 [1/§a20 §cRedstone Block, 19 §bmore §cRedstone Block §brequired for the next Level] {KNOCKBACK=4}\n"
				+ "1: REDSTONE 1\n", run("inv Kim"));
	}

	@Test
	public void weaponInAChestIsNotCopiedToThePlayer() {
		swordFor("Ida");
		run("give Ida REDSTONE 21");
		clicks("Ida", 20);
		Player ida = server.player("Ida");
		ItemStack sword = ida.getInventory().getContents()[0];
		// The sword is moved into a 27-slot chest, and slot 0 of the player is emptied, before the
		// shift-click in the chest.
		Inventory chest = new Inventory(27);
		chest.addItem(sword);
		ida.getInventory().setItem(0, null);
		// The click is not cancelled and slot 0 stays empty, so a weapon clicked in another
		// inventory is not upgraded or copied back.
		assertFalse(server.fire(new InventoryClickEvent(ida, chest, sword, true, false)).isCancelled());
		assertEquals("1: REDSTONE 1\n", run("inv Ida"));
	}

	@Test
	public void clickWithoutTheMaterialChangesNothing() {
		swordFor("Mia");
		String fresh = run("inv Mia");
		// With no Redstone in the inventory, a click leaves the sword as it was.
		clicks("Mia", 1);
		assertEquals(fresh, run("inv Mia"));
		run("give Mia REDSTONE 20");
		clicks("Mia", 20);
		String full = run("inv Mia");
		assertEquals("0: WOOD_SWORD 1 §aWooden Sword §bLv.0 [20/§a20 §cRedstone, Add 1 more Redstone to get to a higher Tier of enchantments] {}\n", full);
		// At 20/20 the next click needs a 21st Redstone; with none left, nothing changes.
		clicks("Mia", 1);
		assertEquals(full, run("inv Mia"));
	}

	@Test
	public void clicksOnNoTaggedWeaponPassUntouched() {
		swordFor("Leo");
		String fresh = run("give Leo REDSTONE 1", "inv Leo");
		// A left click on the tagged sword passes and changes nothing, so upgrades need a
		// shift-click.
		assertEquals("clicked 0\n", run("click Leo 0 left"));
		assertEquals(fresh, run("inv Leo"));
		// A wooden sword that was given, not crafted, carries no tag, and a right click on it
		// passes.
		assertEquals("clicked 2\n", run("give Leo WOOD_SWORD", "click Leo 2 right"));
		assertEquals(fresh + "2: WOOD_SWORD 1\n", run("inv Leo"));
		assertEquals("clicked outside\n", run("click Leo outside right"));
		// An iron sword with Knockback but without the weapon text is not taken for an upgradable
		// weapon, so even a shift-click passes.
		ItemStack enchanted = new ItemStack(Material.IRON_SWORD);
		ItemMeta meta = enchanted.getItemMeta();
		meta.addEnchant(Enchantment.KNOCKBACK, 1, true);
		enchanted.setItemMeta(meta);
		server.player("Leo").getInventory().addItem(enchanted);
		assertEquals("clicked 3\n", run("click Leo 3 shift"));
	}
}

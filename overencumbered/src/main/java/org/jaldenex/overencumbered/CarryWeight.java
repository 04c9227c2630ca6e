/*
 * Assigns each item material a weight, totals what a player carries and works out how much they
 * may carry. getCarryWeight multiplies each stack's per-item weight by its count and sums the main
 * inventory and the armor slots. getMaxCarryWeight derives the limit from the player's level and
 * the two static settings that Overencumbered loads from config. OEListeners compares the two on
 * moves and sprint toggles: a player whose weight is equal to or above the limit goes into
 * overPlayers. That shared set is then read to cancel sprinting, teleports and portal use.
 */
package org.jaldenex.overencumbered;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Holds only static members, so the weight table and the over set are shared by every caller in
 * the plugin.
 */
public class CarryWeight {
	
	/**
	 * Holds the players last found at or over their limit. OEListeners adds and removes entries on
	 * each check and drops a player on quit. A player stays in the set until the next check finds
	 * them under the limit.
	 */
	public static Set<Player> overPlayers = new HashSet<Player>();
	/**
	 * Weight for one item of each listed material. It is filled once, when the class loads, and is
	 * public and mutable, so any code can change it at runtime. A material with no entry counts as
	 * weighing nothing.
	 */
	public static final HashMap<Material,Double> weights = new HashMap<Material,Double>();
	static {
		
		// Entries are put in order, so when a material appears twice, the later put replaces the
		// earlier value.
		weights.put(Material.DIAMOND,0.65);
		weights.put(Material.DIAMOND_BLOCK,1.5);
		weights.put(Material.GOLD_BLOCK,1.50);
		// The GOLD_INGOT entry further down replaces this one, so a gold ingot weighs 1.15, not
		// 1.00.
		weights.put(Material.GOLD_INGOT,1.00);
		
		// An air stack would add nothing even without this entry, because unlisted materials
		// already weigh 0.
		weights.put(Material.AIR,0.00); //Who is air going to be going around complaining about how heavy he is? Give me a break!
		weights.put(Material.APPLE,1.00);
		weights.put(Material.ARROW,0.20);
		
		weights.put(Material.BED,5.00);
		weights.put(Material.BED_BLOCK,5.00);
		weights.put(Material.BEDROCK,10.00);
		weights.put(Material.BLAZE_POWDER,0.10);
		weights.put(Material.BLAZE_ROD,0.10);
		weights.put(Material.BOAT,5.00);
		weights.put(Material.BONE,1.00);
		weights.put(Material.BOOK,0.25);
		weights.put(Material.BOOKSHELF,3.50);
		weights.put(Material.BOW,4.00);
		weights.put(Material.BOWL,0.10);
		weights.put(Material.BREAD,0.80);
		weights.put(Material.BREWING_STAND,2.00);
		weights.put(Material.BREWING_STAND_ITEM,2.00);
		weights.put(Material.BRICK,1.00);
		weights.put(Material.BRICK_STAIRS,1.00);
		weights.put(Material.BROWN_MUSHROOM,0.10);
		weights.put(Material.BUCKET,1.00);
		weights.put(Material.BURNING_FURNACE,3.50);
		
		weights.put(Material.WOOD,1.00);
		weights.put(Material.STONE,1.00);
		weights.put(Material.CACTUS,1.5);
		weights.put(Material.CAKE,0.50);
		weights.put(Material.CAKE_BLOCK,0.50);
		weights.put(Material.CAULDRON,4.50);
		weights.put(Material.CAULDRON_ITEM,4.50);
		weights.put(Material.CHAINMAIL_BOOTS,8.00);
		weights.put(Material.CHAINMAIL_CHESTPLATE,25.00);
		weights.put(Material.CHAINMAIL_LEGGINGS,12.00);
		weights.put(Material.CHAINMAIL_HELMET,3.50);
		
		weights.put(Material.DIAMOND_CHESTPLATE,10.50);
		weights.put(Material.DIAMOND_LEGGINGS,7.50);
		weights.put(Material.DIAMOND_BOOTS,2.50);
		weights.put(Material.DIAMOND_HELMET,2.50);
		weights.put(Material.DIAMOND_AXE,4.50);
		weights.put(Material.DIAMOND_SWORD,3.80);
		weights.put(Material.DIAMOND_PICKAXE,3.50);
		weights.put(Material.DIAMOND_HOE,1.50);
		weights.put(Material.DIAMOND_SPADE,2.50);
		weights.put(Material.COBBLESTONE,0.50);
		weights.put(Material.DIRT,0.50);
		weights.put(Material.GRASS,0.50);
		weights.put(Material.GRAVEL,0.50);
		weights.put(Material.WORKBENCH,1.00);
		weights.put(Material.FLINT_AND_STEEL,0.50);
		weights.put(Material.CHEST,1.00);
		weights.put(Material.STRING,0.10);
		weights.put(Material.IRON_BOOTS,1.50);
		weights.put(Material.IRON_CHESTPLATE,6.50);
		weights.put(Material.IRON_LEGGINGS,3.00);
		weights.put(Material.IRON_HELMET,1.25);
		weights.put(Material.IRON_INGOT,1.15);
		weights.put(Material.IRON_BLOCK,3.25);
		weights.put(Material.ICE,0.75);
		weights.put(Material.MINECART,2.75);
		weights.put(Material.WOOL,1.00);
		weights.put(Material.DISPENSER,2.25);
		weights.put(Material.OBSIDIAN,4.55);
		weights.put(Material.GOLD_NUGGET,0.01);
		// This second GOLD_INGOT put is the value that takes effect. A stack of 10 ingots adds
		// 11.5.
		weights.put(Material.GOLD_INGOT,1.15);
		weights.put(Material.WOOD_SWORD,2.25);
		weights.put(Material.GOLD_SWORD,3.25);
		weights.put(Material.IRON_SWORD,3.55);
		weights.put(Material.SEEDS,0.01);
		weights.put(Material.WHEAT,0.10);
		weights.put(Material.TNT,1.00);
		weights.put(Material.GRILLED_PORK,0.25);
		weights.put(Material.COOKED_BEEF,0.30);
		weights.put(Material.STICK,0.01);
		weights.put(Material.EGG,0.20);
		weights.put(Material.GLOWSTONE,1.50);
		weights.put(Material.PAPER,0.01);
		weights.put(Material.GOLD_AXE,4.25);
		weights.put(Material.GOLD_HOE,2.00);
		weights.put(Material.GOLD_PICKAXE,2.55);
		weights.put(Material.GOLD_SPADE,2.00);
		weights.put(Material.GOLD_BOOTS,3.25);		
		weights.put(Material.GOLD_CHESTPLATE,7.45);
		weights.put(Material.GOLD_HELMET,2.75);
		weights.put(Material.GOLD_LEGGINGS,5.50);
		weights.put(Material.WOODEN_DOOR,2.00);
		
		weights.put(Material.IRON_DOOR,2.50); 
		weights.put(Material.IRON_DOOR_BLOCK,2.50);
		weights.put(Material.COOKED_CHICKEN,0.45);
		weights.put(Material.NETHERRACK,0.75);
		weights.put(Material.SOUL_SAND,0.75);
		weights.put(Material.DRAGON_EGG,40.00);
		weights.put(Material.WATCH,0.50);
		weights.put(Material.COMPASS,0.50);
		weights.put(Material.DOUBLE_STEP,2.00);
		weights.put(Material.STEP,1.00);
		weights.put(Material.RAILS,0.75);
		weights.put(Material.RAW_FISH,1.00);
		weights.put(Material.GOLD_RECORD,0.50);
		weights.put(Material.GREEN_RECORD,0.50);
		weights.put(Material.RECORD_3,0.50);
		weights.put(Material.RECORD_4,0.50);
		weights.put(Material.RECORD_5,0.50);
		weights.put(Material.RECORD_6,0.50);
		weights.put(Material.RECORD_7,0.50);
		weights.put(Material.RECORD_8,0.50);
		weights.put(Material.RECORD_9,0.50);
		weights.put(Material.RECORD_10,0.50);
		weights.put(Material.RECORD_11,0.50);
		weights.put(Material.SULPHUR,0.10);
		weights.put(Material.ENCHANTMENT_TABLE,5.00);
		weights.put(Material.YELLOW_FLOWER,0.10);
		weights.put(Material.RED_ROSE,0.10);
		weights.put(Material.LAVA_BUCKET,1.50);
		weights.put(Material.WATER_BUCKET,1.50);
		weights.put(Material.WATER,1.00);
		weights.put(Material.LAVA,1.00);
		weights.put(Material.WATER_LILY,0.20);
		weights.put(Material.WALL_SIGN,0.65);
		weights.put(Material.WEB,0.25);
		weights.put(Material.WOOD_AXE,2.25);
		weights.put(Material.WOOD_PICKAXE,2.75);
		weights.put(Material.WOOD_HOE,1.85);
		weights.put(Material.WOOD_PLATE,0.85);
		weights.put(Material.WOOD_SPADE,1.00);
		weights.put(Material.WOOD_STAIRS,1.25);
		weights.put(Material.WOOD_DOOR,2.00);
		weights.put(Material.SAND,0.65);
		weights.put(Material.LOG,0.95);
		weights.put(Material.REDSTONE,0.01);
		weights.put(Material.COAL,0.30);
		weights.put(Material.IRON_ORE,1.20);
		weights.put(Material.GOLD_ORE,1.20);
		// Even a full stack of 64 torches adds only 0.064 to the total.
		weights.put(Material.TORCH,0.001);
		weights.put(Material.IRON_PICKAXE,3.45);
		weights.put(Material.IRON_AXE,3.85);
		weights.put(Material.IRON_HOE,2.65);
		weights.put(Material.IRON_SPADE,2.00);
		weights.put(Material.SMOOTH_BRICK,1.00);
		weights.put(Material.SMOOTH_STAIRS,1.05);
		weights.put(Material.NETHER_BRICK,1.00);
		weights.put(Material.NETHER_BRICK_STAIRS,1.05);
		weights.put(Material.NETHER_FENCE,1.20);
		weights.put(Material.NETHER_STALK,0.05);
		weights.put(Material.NETHER_WARTS,0.05);
		weights.put(Material.TRAP_DOOR,0.35);
		weights.put(Material.VINE,0.15);
		weights.put(Material.THIN_GLASS,0.55);
		weights.put(Material.CLAY,0.80);
		weights.put(Material.CLAY_BALL,0.01);
		weights.put(Material.CLAY_BRICK,0.45);
		weights.put(Material.COAL_ORE,1.15);
		weights.put(Material.ENDER_PEARL,0.95);
		weights.put(Material.ENDER_PORTAL,1.00);
		weights.put(Material.ENDER_PORTAL_FRAME,1.00);
		weights.put(Material.ENDER_STONE,1.50);
		weights.put(Material.FEATHER,0.01);
		weights.put(Material.FENCE,1.05);
		weights.put(Material.FENCE_GATE,1.05);
		weights.put(Material.FERMENTED_SPIDER_EYE,0.35);
		weights.put(Material.SPIDER_EYE,0.25);
		weights.put(Material.GLASS,0.55);
		weights.put(Material.GLASS_BOTTLE,0.35);
		weights.put(Material.POWERED_MINECART,1.50);
		weights.put(Material.POWERED_RAIL,0.75);
		weights.put(Material.PAINTING,0.65);
		weights.put(Material.FLINT,0.50);
		weights.put(Material.STORAGE_MINECART,2.50);
		weights.put(Material.POTION,0.40);
		weights.put(Material.PUMPKIN,1.50);
		weights.put(Material.RAW_BEEF,0.75);
		weights.put(Material.RAW_CHICKEN,0.75);
		weights.put(Material.JACK_O_LANTERN,1.50);
		weights.put(Material.JUKEBOX,1.00);
		weights.put(Material.LAPIS_ORE,1.15);
		weights.put(Material.LAPIS_BLOCK,1.55);
		weights.put(Material.INK_SACK,0.35);
		weights.put(Material.LEATHER,0.77);
		weights.put(Material.LEATHER_BOOTS,1.30);
		weights.put(Material.LEATHER_CHESTPLATE,5.50);
		weights.put(Material.LEATHER_HELMET,1.50);
		weights.put(Material.LEATHER_LEGGINGS,3.30);
		weights.put(Material.LEVER,0.50);
		weights.put(Material.MILK_BUCKET,1.50);
		weights.put(Material.MAP,0.45);
		weights.put(Material.LADDER,0.50);
		weights.put(Material.MOSSY_COBBLESTONE,1.15);
		weights.put(Material.MELON,1.00);
		weights.put(Material.MELON_BLOCK,1.00);
		weights.put(Material.MELON_SEEDS,0.01);
		weights.put(Material.MELON_STEM,0.10);
		weights.put(Material.MOB_SPAWNER,1.00);
		weights.put(Material.MONSTER_EGG,0.80);
		weights.put(Material.MONSTER_EGGS,0.80);
		weights.put(Material.ROTTEN_FLESH,0.30);
		weights.put(Material.MYCEL,0.50);
		weights.put(Material.GLOWSTONE_DUST,0.02);
		weights.put(Material.REDSTONE_TORCH_ON,0.002);
		weights.put(Material.REDSTONE_TORCH_OFF,0.002);
		weights.put(Material.REDSTONE_WIRE,0.01);
		weights.put(Material.RED_MUSHROOM,0.10);
		// This repeats the earlier BROWN_MUSHROOM entry with the same value, so the table does not
		// change.
		weights.put(Material.BROWN_MUSHROOM,0.10);
		weights.put(Material.MUSHROOM_SOUP,0.75);
		weights.put(Material.HUGE_MUSHROOM_1,1.50);
		weights.put(Material.HUGE_MUSHROOM_2,1.50);
		weights.put(Material.CROPS,0.10);
		
	}
	
	/**
	 * Gets the maximum carry weight of a player
	 * @param p Player to check
	 * @return <tt>Double</tt> of max weight
	 */
	public static Double getMaxCarryWeight(Player p) {
		// The limit grows linearly with experience level. With base_carry_weight 100 and
		// carry_weight_xp_modifier 2, a level 10 player may carry 100 + 10 × 2 = 120. Until
		// loadConfiguration runs, both statics are 0, so every limit is 0.
		return Overencumbered.baseWeight + (p.getLevel() * Overencumbered.weightMod);
	}
	
	/**
	 * Gets the current carry weight of a player
	 * @param p Player to check
	 * @return <tt>Double</tt> of current weight
	 */
	public static Double getCarryWeight(Player p) {
		// These are the main inventory slots. Armor is summed separately below with the same rule.
		ItemStack[] contents = p.getInventory().getContents();
		double total = 0;
		for (ItemStack is : contents) {
			// Empty slots come back as null and add nothing.
			if (is == null) continue;
			double weight = 0;
			// Materials missing from the table keep weight 0, so new or unlisted items never make
			// a player heavier.
			if (weights.containsKey(is.getType())) weight = weights.get(is.getType());
			// Weight is per item, so the stack size multiplies it. For example, 64 cobblestone
			// adds 64 × 0.50 = 32.0, and 3 diamonds add 3 × 0.65 = 1.95.
			total += (weight * is.getAmount());
		}
		// Worn armor counts toward the load. An iron chestplate adds 6.50 on top of the main
		// inventory total.
		for (ItemStack is : p.getInventory().getArmorContents()) {
			if (is == null) continue;
			double weight = 0;
			if (weights.containsKey(is.getType())) weight = weights.get(is.getType());
			total += (weight * is.getAmount());
		}
		// The sum is boxed to Double. Callers compare it against getMaxCarryWeight with >=, so
		// reaching the limit exactly already counts as over.
		return total;
	}
	
	
}

// Stand-in for the server API's PlayerInventory: 36 slots and 4 armour slots (boots, leggings,
// chestplate, helmet); an empty slot is null. The arrays returned are the inventory's own, so the
// server fills slots through them.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private final ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getContents() {
		return contents;
	}

	public ItemStack[] getArmorContents() {
		return armor;
	}
}

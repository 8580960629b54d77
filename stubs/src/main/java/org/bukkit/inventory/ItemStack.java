/*
 * Stand-in of the Bukkit API, not the real server.
 */
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A stack of items of one type.
 */
public class ItemStack
{
	private final Material type;
	// Changed by the Inventory as it fills and empties the stack
	int amount;

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public Material getType()
	{
		return type;
	}

	public int getAmount()
	{
		return amount;
	}
}

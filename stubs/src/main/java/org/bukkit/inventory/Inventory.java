/*
 * Stand-in of the Bukkit API, not the real server: a player's inventory.
 */
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * 36 slots, each empty or holding a stack of up to 64 items.
 */
public class Inventory
{
	private static final int STACK = 64;
	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack[] getContents()
	{
		return slots.clone();
	}

	/**
	 * @return the first empty slot, or -1 when there is none
	 */
	public int firstEmpty()
	{
		for(int i = 0; i < slots.length; i++)
			if(slots[i] == null)
				return i;
		return -1;
	}

	/**
	 * Fills the part stacks of each item's type, then empty slots; what has no room is lost.
	 */
	public void addItem(ItemStack... items)
	{
		for(ItemStack item : items)
		{
			int left = item.getAmount();
			for(ItemStack slot : slots)
			{
				if(slot != null && slot.getType() == item.getType())
				{
					int moved = Math.min(left, STACK - slot.amount);
					slot.amount += moved;
					left -= moved;
				}
			}
			for(int i = firstEmpty(); left > 0 && i >= 0; i = firstEmpty())
			{
				slots[i] = new ItemStack(item.getType(), Math.min(left, STACK));
				left -= slots[i].amount;
			}
		}
	}

	/**
	 * Takes each item's amount across the stacks of its type.
	 */
	public void removeItem(ItemStack... items)
	{
		for(ItemStack item : items)
		{
			int left = item.getAmount();
			for(int i = 0; i < slots.length && left > 0; i++)
			{
				if(slots[i] != null && slots[i].getType() == item.getType())
				{
					int taken = Math.min(left, slots[i].amount);
					slots[i].amount -= taken;
					left -= taken;
					if(slots[i].amount == 0)
						slots[i] = null;
				}
			}
		}
	}

	/**
	 * @return whether the stacks of that type hold at least the amount together
	 */
	public boolean contains(Material type, int amount)
	{
		int held = 0;
		for(ItemStack slot : slots)
			if(slot != null && slot.getType() == type)
				held += slot.amount;
		return held >= amount;
	}
}

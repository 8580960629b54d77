/*
 * Stand-in of the Bukkit API, not the real server: the item types the plugin uses.
 */
package org.bukkit;

/**
 * A type of item.
 */
public enum Material
{
	GOLD_INGOT
}

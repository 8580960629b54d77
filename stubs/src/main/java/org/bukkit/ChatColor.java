/*
 * Stand-in of the Bukkit API, not the real server: the chat colours the plugin uses.
 */
package org.bukkit;

/**
 * A chat colour; as text it is the colour code, the section sign and the colour's character.
 */
public enum ChatColor
{
	RED('c'), DARK_GREEN('2'), GOLD('6');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}

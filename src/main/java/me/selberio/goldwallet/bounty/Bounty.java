/*
 * A bounty on one player, read from Bounty.yml under the player's name whenever it is asked for,
 * so the file is its only store. Claiming pays the amount into the killer's wallet and clears the
 * name's node.
 */
package me.selberio.goldwallet.bounty;

import me.selberio.goldwallet.GoldWallet;

import org.bukkit.entity.Player;

/**
 * The gold ingots that a player carries on his head, for whoever kills him
 */
public class Bounty
{
	// Name of the player the bounty is on, as it stands in the bounty file
	private final String name;
	
	/**
	 * @param name Name of the player with the bounty
	 */
	public Bounty(String name)
	{
		this.name = name;
	}
	
	/**
	 * Gets the amount of the bounty
	 * @return The gold ingots on the player, 0 if there are none
	 */
	public int getBounty()
	{
		return BountyFile.getInt(name);
	}
	
	/**
	 * Pays the bounty into the killer's wallet and removes it from the bounty file
	 * @param killer Player who killed the one with the bounty
	 */
	public void claimBounty(Player killer)
	{
		GoldWallet.users.get(killer.getName().toLowerCase()).getWallet().add(getBounty());
		BountyFile.set(name, null);
	}
	
	/**
	 * The amount, so that messages can show the bounty itself
	 */
	public String toString()
	{
		return String.valueOf(getBounty());
	}
}

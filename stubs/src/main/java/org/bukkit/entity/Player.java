/*
 * Stand-in of the Bukkit API, not the real server: a player of the console server.
 */
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * A player, with an inventory and the player who killed him last.
 */
public class Player extends CommandSender
{
	private final Inventory inventory = new Inventory();
	private Player killer;

	public Player(Server server, String name)
	{
		super(server, name, false);
	}

	public Inventory getInventory()
	{
		return inventory;
	}

	public Player getKiller()
	{
		return killer;
	}

	public void setKiller(Player killer)
	{
		this.killer = killer;
	}
}

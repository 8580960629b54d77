/*
 * Stand-in of the Bukkit API, not the real server: the console, or a player, typing commands.
 */
package org.bukkit.command;

import org.bukkit.Server;

/**
 * Someone who types commands and is sent messages, printed by the server as "[name] text".
 */
public class CommandSender
{
	private final Server server;
	private final String name;
	private boolean op;

	public CommandSender(Server server, String name, boolean op)
	{
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String text)
	{
		server.print("[" + name + "] " + text);
	}

	public boolean isOp()
	{
		return op;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	/**
	 * Ops have every permission; others those that plugin.yml gives by default.
	 */
	public boolean hasPermission(String node)
	{
		return op || server.isDefaultPermission(node);
	}
}

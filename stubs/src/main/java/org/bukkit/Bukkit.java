/*
 * Stand-in of the Bukkit API, not the real server: the static door to the running console server.
 */
package org.bukkit;

/**
 * Hands out the server that is running.
 */
public final class Bukkit
{
	// Set by the Server when it is built
	static Server server;

	public static Server getServer()
	{
		return server;
	}
}

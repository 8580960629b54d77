/*
 * Stand-in of the Bukkit API, not the real server: the base of a plugin's main class.
 */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

/**
 * A plugin, enabled and disabled by the server, with its own data folder.
 */
public class JavaPlugin
{
	private File dataFolder;

	/**
	 * Called by the server before onEnable.
	 */
	public final void init(File dataFolder)
	{
		this.dataFolder = dataFolder;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	/**
	 * @return the command of that name from plugin.yml, or null
	 */
	public Command getCommand(String name)
	{
		return getServer().getCommand(name);
	}
}

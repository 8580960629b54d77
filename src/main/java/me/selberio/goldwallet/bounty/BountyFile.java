/*
 * Loads Bounty.yml from the plugin data folder into a YAML configuration and exposes read, write
 * and save helpers over it. The location and configuration are static, set by the constructor and
 * shared by the static methods, so the constructor must run before any of them.
 */
package me.selberio.goldwallet.bounty;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import me.selberio.goldwallet.GoldWallet;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Commodity file class with some supporting methods for the bounty file type. This allows the file
 * to be easily loaded and saved, and support almost any data types you throw at it.
 */
public class BountyFile
{	
	// As it's unlikely that the bounty file is ever altered by anything other than the onset of
	// the plugin as well as its natural course, it is safe to declare these as static for ease of
	// access.
	private static File bountyFileLoc;
	/**
	 * Static, so building a second BountyFile replaces the configuration that every static call
	 * uses.
	 */
	private static FileConfiguration file;
	// Declaration of the reference to the plugin which created this object for ease of file access
	public GoldWallet plugin;
	
	/**
	 * Constructor class. Initialises the file and file configuration objects.
	 */
	public BountyFile(GoldWallet instance)
	{
		// Initialize the plugin reference
		this.plugin = instance;
		
		// The file gets assigned to its new directory
		bountyFileLoc = new File(plugin.getPath() + "/Bounty.yml");
		// loadConfiguration yields an empty configuration when the file is absent, so the first
		// save creates the file.
		file = YamlConfiguration.loadConfiguration(bountyFileLoc);
	}
	
	/**
	 * Write new configuration file to disk.
	 */
	public static void save()
	{
		try 
		{
			file.save(bountyFileLoc);
		} catch (IOException e) {
			// Save failures are only printed, and callers get no signal of them.
			e.printStackTrace();
		}
	}
	
	/**
	 * Gets the integer at place path
	 * @param path The node to read
	 * @return The integer stored at the node
	 */
	public static int getInt(String path)
	{
		// getInt yields 0 for a missing or non-integer path, which BountyCommand reads as no
		// bounty.
		return file.getInt(path);
	}
	
	/**
	 * Retrieves all of the keys in the file
	 */
	public Set<String> getKeys()
	{
		// Deep keys: a node a.b yields both a and a.b.
		return file.getKeys(true);
	}
	
	/**
	 * An access method to set values within the file, it keeps the access limited and allows
	 * for use of future methods.
	 * @param path The node of the file to put your value into
	 * @param value The info you are putting in the node
	 */
	public static void set(String path, Object value)
	{
		// Every set writes the whole file at once.
		file.set(path, value);
		
		// Instant save
		save();
	}
	
}

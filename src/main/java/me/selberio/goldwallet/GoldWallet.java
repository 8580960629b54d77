/*
 * Bukkit plugin entry point: onEnable builds the shared maps, loads the bounty and wallet files,
 * registers the listeners and the command executors, then fills users from the keys under
 * Wallet.Users and bounties from the bounty file's keys. The users map is static, so User and the
 * command classes reach it directly. onDisable and saveWallets both write each in-memory balance
 * back to Wallet.Users.<name>.
 */
package me.selberio.goldwallet;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.selberio.goldwallet.api.WalletAPI;
import me.selberio.goldwallet.bounty.Bounty;
import me.selberio.goldwallet.bounty.BountyFile;
import me.selberio.goldwallet.command.BountyCommand;
import me.selberio.goldwallet.command.WalletAdminCommand;
import me.selberio.goldwallet.command.WalletCommand;
import me.selberio.goldwallet.listener.BountyListener;
import me.selberio.goldwallet.listener.WalletListener;
import me.selberio.goldwallet.wallet.WalletFile;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plugin. It stores and collates various objects that make up the plugin and
 * controls the startup and shutdown of the plugin.
 */
public class GoldWallet extends JavaPlugin 
{
	// The plugin's data directory
	public File path;
	// The bounty file
	public BountyFile bf;
	// The wallet file
	public WalletFile wf;
	// A list of all users of the plugin
	public static Map<String, User> users;
	// A list of bounties on all players of the plugin
	public Map<String, Bounty> bounties;
	
	/**
	 * Called when the plugin is enabled. In here we construct everything that the plugin will need
	 * to run as in theory its controlled by this in some fashion or another
	 */
	public void onEnable()
	{
		// Randomly needed variables start here
		path = getDataFolder();
		// Recreated on every enable; it must exist before any User is built, because the User
		// constructor registers itself in this static map.
		users = new HashMap<String, User>();
		bounties = new HashMap<String, Bounty>();
		
		// We load the information in the files here
		bf = new BountyFile(this);
		// BountyFile keeps its file and location in static fields that only its constructor sets,
		// so this static save must come after new BountyFile or it would dereference null.
		BountyFile.save();
		// wf must be assigned before WalletCommand is built below, since that constructor copies
		// plugin.wf into its own field.
		wf = new WalletFile(this);
		wf.save();
		
		// Event stuff
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new WalletListener(this), this);
		pm.registerEvents(new BountyListener(this), this);
		
		// Hello commands.
		this.getCommand("wallet").setExecutor(new WalletCommand(this));
		this.getCommand("walletadmin").setExecutor(new WalletAdminCommand(this));
		this.getCommand("bounty").setExecutor(new BountyCommand(this));
		
		// Populating the user and bounty arrays
		
		// First we search the wallet file for the users stored on the server. If the section
		// isn't null, we add each of them to our list of users
		if(wf.getSection("Wallet.Users") != null) // Null check NECCESARY
		for(String s : wf.getSection("Wallet.Users").getKeys(false))
		{
			// Unique per user behaviour happens here
			User user = new User(this, s);
			// Add to the list
			users.put(s.toLowerCase(), user);
		}
		// Next we match a bounties for players remaining in the bounty file
		if(bf.getKeys() == null) // We usually should, but you never know
			return;
		// getKeys(true) returns nested paths as well as top-level ones, and each becomes its own
		// Bounty keyed by the lowercased path, as every reader looks it up.
		for(String s : bf.getKeys())
		{
			bounties.put(s.toLowerCase(), new Bounty(s));
		}
		
	}
	
	/**
	 * The opposite to onEnable, as a general rule whatever happens on this is stuff that needs
	 * to be saved as onEnable resets everything. Writes every user's balance to the wallet file.
	 */
	public void onDisable()
	{
		// Each balance is written under the name the User was created with, and a single save
		// follows the loop rather than one per user.
		for(User user : users.values())
		{
			wf.set("Wallet.Users." + user.getName(), user.getWallet().getBalance());
		}
		wf.save();
		bounties.clear();
	}

	/**
	 * Gets the GoldWallet directory
	 * @return The GoldWallet directory
	 */
	public File getPath() 
	{
		return this.path;
	}
	
	/**
	 * Gets a WalletAPI object for use in other plugins or inside this plugin. Wrapper for the API
	 * inside the plugin to provide a neat API for people to use as intended
	 * @return A WalletAPI object
	 */
	public WalletAPI getApi()
	{
		return new WalletAPI(this);
	}
	
	/**
	 * Loops through all users in list and saves their data to the file.
	 */
	public void saveWallets()
	{
		for(User user : users.values())
		{
			this.wf.set("Wallet.Users." + user.getName(), user.getWallet().getBalance());
		}
		this.wf.save();
	}
	
}

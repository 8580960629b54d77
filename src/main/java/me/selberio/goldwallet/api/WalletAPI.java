/*
 * Thin layer over GoldWallet.users for other plugins: each lookup lowercases the name and returns
 * the loaded User or Wallet if present, otherwise it builds a new User, whose constructor adds it
 * to the map. The getUserFromList methods never create anything. The permission helpers check the
 * same nodes WalletCommand tests before its top, withdraw and deposit routines.
 */
package me.selberio.goldwallet.api;

import me.selberio.goldwallet.GoldWallet;
import me.selberio.goldwallet.User;
import me.selberio.goldwallet.wallet.Wallet;

import org.bukkit.entity.Player;

/**
 * Implementation of the API for others use. This will be [plugin].getApi() for these calls form the
 * api. Takes a delegate pattern from the main class
 */
public class WalletAPI 
{
	// The plugin object to delegate method calls to.
	GoldWallet plugin;
	
	// Initialize it with a plugin reference
	public WalletAPI(GoldWallet instance)
	{
		// The API keeps no state beyond this reference, so GoldWallet.getApi can hand out a fresh
		// instance on every call.
		plugin = instance;
	}
	
	/**
	 * Returns the user object for a given name. It checks against the users already loaded
	 * first, and creates a new user otherwise
	 * @param name Name of user
	 * @return A user object
	 */
	public User getUser(String name)
	{
		// Returns the player if the player is already in memory
		if(plugin.users.containsKey(name.toLowerCase()))
			return plugin.users.get(name.toLowerCase());
		// Otherwise add new player to the player list
		else
			return new User(plugin, name);
	}
	
	/**
	 * Returns the user object for a given player. Pretty redundant, but if for whatever reason
	 * you already have a player object, this is quicker than user.getName() then api.getuser(name)
	 * @param player Player to find user object of
	 * @return A user object
	 */
	public User getUser(Player player)
	{
		// Example: player Steve is looked up as "steve"; if that is absent, new User(plugin,
		// "Steve") registers under "steve" too, so the next lookup finds it.
		if(plugin.users.containsKey(player.getName().toLowerCase()))
			return plugin.users.get(player.getName().toLowerCase());
		else
			return new User(plugin, player.getName());
	}
	
	/**
	 * Obtain a User object from an already loaded user, this method does not check to see whether
	 * the user is actually part of the list. Make sure you check that yourself or this may cause
	 * problems in the long run
	 * @param name Name of the user to find
	 * @return User with matching name, or null if it isn't loaded
	 */
	public User getUserFromList(String name)
	{
		// HashMap.get returns null for a missing key, so callers must handle null when the user
		// was never loaded.
		return plugin.users.get(name.toLowerCase());
	}
	
	/**
	 * Same as get user method but with a player object so you don't have to mess about getting a
	 * name and then passing it in when you already have what you need.
	 * @param player Player to find out if there is a user of them
	 * @return User of player
	 */
	public User getUserFromList(Player player)
	{
		// Like the String form, this is null when no User is loaded under the lowercased player
		// name.
		return plugin.users.get(player.getName().toLowerCase());
	}
	
	/**
	 * Returns the wallet of the user with the passed in username
	 * @param name Name of the player to find the user of
	 * @return The wallet object of the player
	 */
	public Wallet getWallet(String name)
	{
		// Returns the player if the player is already in memory
		if(plugin.users.containsKey(name.toLowerCase()))
			return plugin.users.get(name.toLowerCase()).getWallet();
		else
			return getUser(name).getWallet();
	}
	
	/**
	 * Returns the wallet of the user with the passed in player object. Literally just a wrapper
	 * @param player Player to find the user of
	 * @return The wallet object of the player
	 */
	public Wallet getWallet(Player player)
	{
		// On a miss this goes through getUser(player), which repeats the lowercase lookup and then
		// creates the User.
		if(plugin.users.containsKey(player.getName().toLowerCase()))
			return plugin.users.get(player.getName().toLowerCase()).getWallet();
		else
			return getUser(player).getWallet();
	}
	
	/**
	 * Checks to see whether the player has permission to view the wallet top list
	 * @param player Player to check
	 * @return true if the player has the permission
	 */
	public boolean hasWalletTopPerm(Player player)
	{
		// Same node WalletCommand checks before listing /wallet top.
		return player.hasPermission("wallet.top");
	}
	
	/**
	 * Checks to see whether the player has permission to withdraw through gold wallet
	 * @param player Player to check
	 * @return true if the player has the permission
	 */
	public boolean hasWithdrawPerm(Player player)
	{
		return player.hasPermission("wallet.withdraw");
	}
	
	/**
	 * Checks to see whether the player has permission to deposit through gold wallet
	 * @param player Player to check
	 * @return true if the player has the permission
	 */
	public boolean hasDepositPerm(Player player)
	{
		return player.hasPermission("wallet.deposit");
	}
}

/*
 * Pairs a player name with a Wallet and registers itself in the static GoldWallet.users map, under
 * the lowercased name, when constructed, so creating a User is also how it gets loaded.
 */
package me.selberio.goldwallet;

import me.selberio.goldwallet.wallet.Wallet;

/**
 * This class will represent a user and provide an extra skin on top of a player for the
 * purposes of this plugin
 */
public class User 
{
	private final GoldWallet plugin;
	// The username, kept as a lightweight string for easy reference.
	private final String name;
	// The wallet that holds this user's balance.
	private Wallet wallet;
	
	/**
	 * Takes a name and sets it as that users name for easy reference, then creates a
	 * wallet for them and adds them to our map of usernames and their objects.
	 * @param instance link to plugin
	 * @param name Name of the user.
	 */
	public User(GoldWallet instance, String name)
	{
		plugin = instance;
		this.name = name;
		// The map key is the lowercased name, as every reader looks it up, and an existing entry
		// under that key is kept, so the map holds the first User built for a name.
		this.wallet = new Wallet(plugin, name);
		
		// This statement will add a reference to this if the user isnt in the list
		if(!GoldWallet.users.containsKey(name.toLowerCase()))
					GoldWallet.users.put(name.toLowerCase(), this);
	}

	/**
	 * Obtain the wallet object for this user
	 * @return wallet
	 */
	public Wallet getWallet()
	{
		return wallet;
	}
	
	/**
	 * Returns the name of the user should anyone have need of it.
	 * @return name of the user
	 */
	public String getName()
	{
		return name;
	}
}

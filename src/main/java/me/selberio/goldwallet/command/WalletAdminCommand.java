/*
 * Handles /walletadmin for senders with wallet.admin or op status; the only routine, add all
 * <amount>, raises every stored balance in the wallet file and every loaded user's in-memory
 * wallet by the amount.
 */
package me.selberio.goldwallet.command;

import me.selberio.goldwallet.GoldWallet;
import me.selberio.goldwallet.User;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Class to control admin commands for the wallet plugin
 */
public class WalletAdminCommand implements CommandExecutor
{
	// Reference to the plugin
	public GoldWallet plugin;
	
	/**
	 * Constructor class for loading command executor up
	 * @param instance link to plugin
	 */
	public WalletAdminCommand(GoldWallet instance)
	{
		this.plugin = instance;
		
	}
	
	/**
	 * Routine is executed when command is run
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// Checks the command and whether the sender is an admin
		if (cmd.getName().equalsIgnoreCase("walletadmin") && (sender.hasPermission("wallet.admin") || sender.isOp()))
		{
			// /walletadmin add all [amount]: adds the amount to every wallet
			if(args.length >= 3 && args[0].equalsIgnoreCase("add") && args[1].equalsIgnoreCase("all"))
			{
				try
				{
					Integer.parseInt(args[2]);
				}
				catch (NumberFormatException e)
				{
					// An amount that is no number gets the usage
					return false;
				}
				// The section is missing until a balance has been stored
				if(plugin.wf.getSection("Wallet.Users") != null)
				for(String s : plugin.wf.getSection("Wallet.Users").getKeys(false))
				{
					// Example: a stored 10 with amount 5 is written back as 15; args[2] is parsed
					// again on each pass.
					plugin.wf.set("Wallet.Users."+s, plugin.wf.getInt("Wallet.Users."+s) + Integer.parseInt(args[2]));
				}
				// In-memory wallets are raised too, since onDisable and saveWallets write those
				// balances back over the file entries.
				for(User user : GoldWallet.users.values())
				{
					user.getWallet().add(Integer.parseInt(args[2]));
					user.getWallet().save();
				}
				sender.sendMessage(Integer.parseInt(args[2])+" added to everyones wallet (i hope)");
				return true;
			}
		}
		
		// Reached for other commands, a missing permission or unmatched arguments, so Bukkit shows
		// the usage.
		return false;
	}
	

}

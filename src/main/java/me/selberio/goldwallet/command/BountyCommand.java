/*
 * Handles /bounty for players: no arguments reports the sender's own entry from plugin.bounties,
 * one argument reports an online match or checks the bounty file, and put <player> <amount> pays a
 * bounty on an online player from the sender's wallet. Non-player senders get false.
 */
package me.selberio.goldwallet.command;

import me.selberio.goldwallet.GoldWallet;
import me.selberio.goldwallet.bounty.Bounty;
import me.selberio.goldwallet.bounty.BountyFile;
import me.selberio.goldwallet.wallet.Wallet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Class that controls the actions of the bounty command set
 */
public class BountyCommand implements CommandExecutor 
{
	// Reference to the plugin
	GoldWallet plugin;
	
	/**
	 * Constructor class for loading command executor up
	 * @param instance link to plugin
	 */
	public BountyCommand(GoldWallet instance)
	{
		plugin = instance;
	}

	/**
	 * The run command for this command set
	 * @param sender Anything that can send commands
	 * @param cmd The command that was run
	 * @param label The alias that was used
	 * @param args Arguments to the command ran
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (sender instanceof Player)
		{
			// Player that did the command
			Player player = (Player) sender;
			
			// Routine for /bounty
			if(args.length == 0)
			{
				// Bounty map keys are looked up lowercased, and the message appends the Bounty
				// object itself through string concatenation.
				if(plugin.bounties.containsKey(player.getName().toLowerCase()))
					player.sendMessage("You have a bounty of "+plugin.bounties.get(player.getName().toLowerCase())+" gold ingot(s)");
				else
					player.sendMessage(ChatColor.DARK_GREEN+"You don't currently have a bounty on you");
				
				return true;
			}
			// Routine for /bounty 'player'
			else if(args.length == 1)
			{
				// matchPlayer matches online names partially; the message then resolves the name
				// through getPlayer and reads its Bounty from the lowercased key. A match without a
				// Bounty goes on to the file, like an offline name.
				if(Bukkit.getServer().matchPlayer(args[0]).size() > 0 && plugin.bounties.containsKey(Bukkit.getServer().getPlayer(args[0]).getName().toLowerCase()))
				{
					// Matched player
					player.sendMessage(Bukkit.getServer().getPlayer(args[0]).getName()+" has a bounty of "+plugin.bounties.get(Bukkit.getServer().getPlayer(args[0]).getName().toLowerCase()).getBounty());
				}
				// Offline player, looked up in the bounty file
				else if(BountyFile.getInt(args[0]) == 0)
				{
					// getInt returns 0 for a name with no node, so unknown names and zero bounties
					// get the same reply.
					player.sendMessage(ChatColor.RED+"That person has no bounty, or you spelt the name incorrectly");
					player.sendMessage(ChatColor.RED+"Note that names are case sensative");
					return true;
				}
				else
				{
					player.sendMessage(args[0]+" has a bounty of "+BountyFile.getInt(args[0]));
				}
				return true;
			}
			// Routine for /bounty put player amount
			else if(args.length == 3)
			{
				if(args[0].equalsIgnoreCase("put"))
				{
					if(Bukkit.getServer().matchPlayer(args[1]).size() > 0)
					{
						// The player the bounty goes on, and the wallet that pays it
						Player target = Bukkit.getServer().matchPlayer(args[1]).get(0);
						Wallet wallet = GoldWallet.users.get(player.getName().toLowerCase()).getWallet();
						try
						{
							// Digits are kept and everything else stripped, as /wallet reads amounts
							int amount = Integer.parseInt(args[2].replaceAll("[\\D]", ""));
							if(wallet.getBalance() < amount)
							{
								player.sendMessage(ChatColor.RED+"Your wallet doesn't hold that many ingots");
								return true;
							}
							wallet.remove(amount);
							BountyFile.set(target.getName(), BountyFile.getInt(target.getName()) + amount);
							if(!plugin.bounties.containsKey(target.getName().toLowerCase()))
							{
								plugin.bounties.put(target.getName().toLowerCase(), new Bounty(target.getName()));
							}
							player.sendMessage(ChatColor.DARK_GREEN+"You put a bounty of "+ChatColor.GOLD+amount+ChatColor.DARK_GREEN+" gold ingot(s) on "+ChatColor.GOLD+target.getName());
							return true;
						}
						catch (NumberFormatException e)
						{
							player.sendMessage(ChatColor.RED+"Please enter a number!");
							return true;
						}
					}
				}
			}
		}
		
		// Returning false makes Bukkit send the command's usage text.
		return false;

	}

}

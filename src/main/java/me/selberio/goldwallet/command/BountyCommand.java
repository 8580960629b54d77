/*
 * Handles /bounty for players: no arguments reports the sender's own entry from plugin.bounties,
 * one argument reports an online match or checks the bounty file, and a two-argument put form is
 * recognised but performs no action. Non-player senders get false.
 */
package me.selberio.goldwallet.command;

import me.selberio.goldwallet.GoldWallet;
import me.selberio.goldwallet.bounty.BountyFile;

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
				// through getPlayer and reads its Bounty from the lowercased key.
				if(Bukkit.getServer().matchPlayer(args[0]).size() > 0)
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
				return true;
			}
			// Routine for /bounty put player amount
			else if(args.length == 2)
			{
				if(args[0].equalsIgnoreCase("put"))
				{
					if(Bukkit.getServer().matchPlayer(args[0]).size() > 0)
					{
						if(plugin.bounties.containsKey(Bukkit.getServer().matchPlayer(args[0]).get(0).getName()))
						{
							
						}
					}
				}
			}
		}
		
		// Returning false makes Bukkit send the command's usage text.
		return false;

	}

}

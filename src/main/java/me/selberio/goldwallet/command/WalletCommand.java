/*
 * Executes /wallet for players: no arguments shows the balance, top lists up to ten stored
 * balances, withdraw/w and deposit/d move ingots between inventory and wallet, and give/transfer
 * sends an amount to another online user. Each subcommand checks its own permission node and
 * argument count and returns true once matched, replying with an error message instead of falling
 * through. The sender's User is looked up by lowercased name in the static users map, and the top
 * list reads balances from the wallet file rather than from the Wallet objects.
 */
package me.selberio.goldwallet.command;

import java.util.HashMap;
import java.util.TreeMap;

import me.selberio.goldwallet.GoldWallet;
import me.selberio.goldwallet.User;
import me.selberio.goldwallet.wallet.WalletFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Controls the routine that the commands that are inputted will take
 */
public class WalletCommand implements CommandExecutor
{
	// Reference to the plugin
	public GoldWallet plugin;
	/**
	 * Copied once at construction, so plugin.wf must already be set when this executor is built,
	 * as onEnable does.
	 */
	public WalletFile wf;
	
	/**
	 * Constructor class for loading command executor up
	 * @param instance link to plugin
	 */
	public WalletCommand(GoldWallet instance)
	{
		this.plugin = instance;
		wf = plugin.wf;
	}
	
	/**
	 * Routine is executed when command is run
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// Console and other non-player senders skip every routine and get false.
		if (cmd.getName().equalsIgnoreCase("wallet") && sender instanceof Player)
		{
			// This statement gets the player object of the player who called the command if it was
			// a player that called the command rather than the server itself
			Player player = (Player) sender;
			
			// This allows for quick and easy access to everything you need from a user.
			User user = GoldWallet.users.get(player.getName().toLowerCase());
			
			
			// The "/wallet" routine, which shows the current balance
			if(args.length == 0)
			{
				player.sendMessage(ChatColor.DARK_GREEN+"Current balance: "+ ChatColor.GOLD + user.getWallet().getBalance());
				
				return true;
			}
			// Routine that executes upon the call of /wallet top
			else if(args[0].equalsIgnoreCase("top"))
			{
				if(player.hasPermission("wallet.top"))
				{
					// If there is only 1 arg, which in this instance will be top
					if(args.length == 1)
					{
						HashMap<String, Integer> map = new HashMap<String, Integer>();
				        ValueComparator comparator = new ValueComparator(map);
				        // The TreeMap orders entries with the comparator built over the balances
				        // map, so iteration follows that comparator rather than name order.
				        TreeMap<String, Integer> sorted_map = new TreeMap<String, Integer>(comparator);
				        
				        // Loop that creates the hashmap and adds entries to it
						for(String s : wf.getSection("Wallet.Users").getKeys(false))
						{
							// Values are read from the wallet file under Wallet.Users, not from
							// the in-memory Wallet objects.
							map.put(s, wf.getInt("Wallet.Users."+s));
						}
						// Sort that map
						sorted_map.putAll(map);
						
						// i counts the entries shown, so at most ten non-empty wallets are listed
						int i = 1;
						for(String key : sorted_map.keySet())
						{
							// Example: with balances 50, 20, 0, 30 in iteration order, 50 and 20
							// are shown and the loop stops at the zero; with twelve non-zero
							// entries, i reaches 11 and the loop stops after ten.
							if(sorted_map.get(key) == 0 || i > 10)
								break;
							player.sendMessage(ChatColor.DARK_GREEN+key+": "+ChatColor.GOLD+wf.getInt("Wallet.Users."+key));
							i++;
						}
						return true;
					}
					else
					{
						player.sendMessage(ChatColor.RED+"Incorrect argument length, correct usage is: /wallet top");
						return true;
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED+"You do not have permission for this command");	
					return true;
				}
			}
			// Routine that executes upon the call of /wallet withdraw [amount]
			else if(args[0].equalsIgnoreCase("w") || args[0].equalsIgnoreCase("withdraw"))
			{
				if(player.hasPermission("wallet.withdraw"))
				{
					if(args.length == 2)
					{
						try{
							// Digits are kept and everything else stripped before parsing: "5g"
							// gives 5 and "-3" gives 3, while "abc" leaves an empty string and a
							// value beyond int range such as 9999999999 throws
							// NumberFormatException, both answered below.
							if(user.getWallet().canWithdraw(player.getInventory(), Integer.parseInt(args[1].replaceAll("[\\D]", ""))))
							{
								// Withdraw only runs after canWithdraw accepts the same parsed
								// amount for this inventory.
								user.getWallet().withdraw(player, Integer.parseInt(args[1].replaceAll("[\\D]", "")));
								player.sendMessage(ChatColor.DARK_GREEN+"You withdrew "+ ChatColor.GOLD+Integer.parseInt(args[1].replaceAll("[\\D]", ""))+ ChatColor.DARK_GREEN+ " gold ingot(s)!");
								player.sendMessage(ChatColor.DARK_GREEN+"Current balance: "+ ChatColor.GOLD + user.getWallet().getBalance());
								return true;
							}
							else
							{
								player.sendMessage(ChatColor.RED+"Please ensure you have space in your inventory and your wallet actually contains that many ingots");
								return true;
							}
						}catch (NumberFormatException e) 
						{
							player.sendMessage(ChatColor.RED+"Please enter a number!");
							return true;
						}
					}
					else
					{
						player.sendMessage(ChatColor.RED+"Incorrect argument length, correct usage is: /wallet w [amount]");
						return true;
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED+"You do not have permission for this command");
					return true;
				}
			}
			// Routine that executes upon the call of /wallet deposit [amount]
			else if(args[0].equalsIgnoreCase("d") || args[0].equalsIgnoreCase("deposit"))
			{
				if(player.hasPermission("wallet.deposit"))
				{
					if(args.length == 2)
					{
						try{
							// Same digit stripping as withdraw; deposit runs only when canDeposit
							// accepts the amount.
							if(user.getWallet().canDeposit(player.getInventory(), Integer.parseInt(args[1].replaceAll("[\\D]", ""))))
							{
								user.getWallet().deposit(player, Integer.parseInt(args[1].replaceAll("[\\D]", "")));
								player.sendMessage(ChatColor.DARK_GREEN+"You deposited "+ ChatColor.GOLD+Integer.parseInt(args[1].replaceAll("[\\D]", ""))+ ChatColor.DARK_GREEN+ " gold ingot(s)!");
								player.sendMessage(ChatColor.DARK_GREEN+"Current balance: "+ ChatColor.GOLD + user.getWallet().getBalance());
								return true;
							}
							else
							{
								player.sendMessage(ChatColor.RED+"It appears you don't have that many ingots");
								return true;
							}
						}catch (NumberFormatException e) 
						{
							player.sendMessage(ChatColor.RED+"Please enter a number!");
							return true;
						}
					}
					else
					{
						player.sendMessage(ChatColor.RED+"Incorrect argument length, correct usage is: /wallet d [amount]");
						return true;
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED+"You do not have permission for this command");
					return true;
				}
			}
			// Routine that executes upon the call of /wallet give [name] [amount]
			else if(args[0].equalsIgnoreCase("give") || args[0].equalsIgnoreCase("transfer"))
			{
				if(player.hasPermission("wallet.transfer"))
				{
					if(args.length == 3)
					{
						try
						{
							// If the target player is unknown or offline we provide a error to the player
							if(!plugin.users.containsKey(args[1].toLowerCase()) || Bukkit.getServer().getPlayer(args[1]) == null)
							{
								// The users key is the lowercased name, as in the lookups elsewhere,
								// and getPlayer must find the target online.
								player.sendMessage(ChatColor.RED+"Please ensure the player is online and you spelt the name correctly. Note the names are case sensitive");
								return true;
							}
							
							// The amount is parsed only after the target check, so a bad number
							// with an unknown target gets the player error, not the number error.
							user.getWallet().transfer(Bukkit.getServer().getPlayer(args[1]), Integer.parseInt(args[2].replaceAll("[\\D]", "")));
							player.sendMessage(ChatColor.DARK_GREEN+"You gave "+ ChatColor.GOLD+Integer.parseInt(args[2].replaceAll("[\\D]", ""))+ ChatColor.DARK_GREEN+ " gold ingots to "+ChatColor.GOLD+args[1]);
							return true;
						}
						catch (NumberFormatException e) 
						{
							player.sendMessage(ChatColor.RED+"Please enter a number!");
							return true;
						}
					}
					else
					{
						player.sendMessage(ChatColor.RED+"Incorrect argument length, correct usage is: /wallet give [name] [amount]");
						return true;
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED+"You do not have permission for this command");
					return true;
				}
			}
		}	
		// Also reached when the first argument names no known subcommand.
		return false;
	}

}

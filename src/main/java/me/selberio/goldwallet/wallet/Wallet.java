/*
 * Holds one player's gold-ingot balance in memory, loaded from and written back to the shared
 * WalletFile under Wallet.Users.<name>. Withdraw turns balance into ingots, deposit turns ingots
 * into balance, and transfer credits another user's wallet found through GoldWallet.users. Every
 * change calls wf.set, which saves the whole file at once.
 */
package me.selberio.goldwallet.wallet;

import me.selberio.goldwallet.GoldWallet;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Wallet {
	/**
	 * Static, so every Wallet shares it and each constructor overwrites it.
	 */
	private static GoldWallet plugin;
	private WalletFile wf;
	private int balance;
	private String name;
	public Wallet(GoldWallet instance, String name){
		plugin = instance;
		wf = plugin.wf;
		this.name = name;
		// A missing path reads as 0, so a new player starts with an empty balance.
		this.balance = wf.getInt("Wallet.Users." + name);
	}
	public void add(int amount){
		balance += amount;
		wf.set("Wallet.Users." + name, balance);
	}
	public void remove(int amount){
		balance -= amount;
		wf.set("Wallet.Users." + name, balance);
	}
	public void withdraw(Player player, int amount){
		if ( amount <= 0 ) return;
		Inventory inv = player.getInventory();
		// canWithdraw checks both inventory room and balance before any ingots are given.
		if (canWithdraw(inv, amount)){
			inv.addItem(
					new ItemStack(Material.GOLD_INGOT, amount));
			balance -= amount;
			wf.set("Wallet.Users." + name, balance);
		}
		else{
			player.sendMessage(ChatColor.RED + "Not enough inventory space");
		}
	}
	public void deposit(Player player, int amount){
		if ( amount <= 0 ) return;
		Inventory inv = player.getInventory();
		// contains counts ingots across all stacks, so stacks of 40 and 30 cover a deposit of 64.
		if (inv.contains(Material.GOLD_INGOT, amount)){
			inv.removeItem(new ItemStack(Material.GOLD_INGOT, amount));
			balance += amount;
			wf.set("Wallet.Users." + name, balance);
		}
		else{
			player.sendMessage(ChatColor.RED + "You do not have that many ingots!");
		}
	}
	public void transfer(Player to, int amount){
		if ( amount <= 0 ) return;
		if (getBalance() - amount >= 0){
			GoldWallet.users.get(to.getName().toLowerCase()).getWallet().add(amount);
			balance -= amount;
			wf.set("Wallet.Users." + name, balance);
		}
	}
	public int getBalance(){
		return balance;
	}
	public boolean hasSpace(Inventory inv, int amount){
		// A gold stack that can take the amount, or otherwise an empty slot, where the room left in
		// gold stacks and empty slots takes the whole amount
		int room = 0;
		for ( ItemStack is : inv.getContents() ){
			if ( is != null ){
				if ( is.getType() == Material.GOLD_INGOT ){
					// Example: a stack of 60 with amount 10 fails here (70 > 64) and adds 4 to
					// room; one empty slot then adds 64, so room is 68 >= 10 and the method
					// returns true.
					if ( is.getAmount() + amount <= 64 ){
						return true;
					}
					room += 64 - is.getAmount();
				}
			}
			else{
				room += 64;
			}
		}
		return 
			inv.firstEmpty() != -1 && room >= amount;
	}
	public boolean canWithdraw(Inventory inv, int amount){
		return
			hasSpace(inv, amount) 
			&& getBalance() >= amount;
	}
	public boolean canDeposit(Inventory inv, int amount){
		return
			inv.contains(Material.GOLD_INGOT, amount);
	}
	public void save(){
		wf.set("Wallet.Users." + name, balance);
		wf.save();
	}
}

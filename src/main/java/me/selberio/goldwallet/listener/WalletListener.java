/*
 * Loads each joining player's User into the static GoldWallet.users map under the lowercased name
 * and shows the balance a little later; on quit it saves that wallet and drops the entry.
 */
package me.selberio.goldwallet.listener;

import me.selberio.goldwallet.GoldWallet;
import me.selberio.goldwallet.User;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class WalletListener implements Listener {
	private final GoldWallet plugin;
	public WalletListener(GoldWallet instance){
		plugin = instance;
	}
	@EventHandler
	public void join(final PlayerJoinEvent e){
		final Player player = e.getPlayer();
		final User user = new User(plugin, player.getName());
		// put replaces any earlier entry for the same name, so a rejoin always gets a freshly
		// loaded User.
		GoldWallet.users.put(user.getName().toLowerCase(), user);
		// Show the balance shortly after the player has joined
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
			// Runs on the main thread 12 ticks later, using the player and user captured from this
			// join.
			public void run(){
				player.sendMessage(ChatColor.DARK_GREEN + "Current balance: " + ChatColor.GOLD + user.getWallet().getBalance());
			}
		},12L);
	}
	@EventHandler
	public void quit(PlayerQuitEvent e){
		Player player = e.getPlayer();
		if ( GoldWallet.users.containsKey(player.getName().toLowerCase()) ){
			// Saving comes before removal because once the entry is removed the map no longer
			// reaches this wallet.
			GoldWallet.users.get(player.getName().toLowerCase()).getWallet().save();
			GoldWallet.users.remove(player.getName().toLowerCase());
		}
	}
	@EventHandler
	public void death(PlayerDeathEvent e){
		
	}
}

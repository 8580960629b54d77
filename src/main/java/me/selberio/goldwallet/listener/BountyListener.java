/*
 * Keeps the plugin's in-memory bounty map in step with online players, keyed by lowercased name: a
 * join adds a Bounty when BountyFile gives a nonzero value for the name, a death by another player
 * pays it to the killer, and a quit drops it.
 */
package me.selberio.goldwallet.listener;

import me.selberio.goldwallet.GoldWallet;
import me.selberio.goldwallet.bounty.Bounty;
import me.selberio.goldwallet.bounty.BountyFile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class BountyListener implements Listener {
	public GoldWallet plugin;
	public BountyListener(GoldWallet instance){
		plugin = instance;
	}
	@EventHandler
	public void join(PlayerJoinEvent e){
		Player player = e.getPlayer();
		if (BountyFile.getInt(player.getName()) != 0){
			// The check keeps an existing Bounty object instead of replacing it when the name is
			// already tracked.
			if (!plugin.bounties.containsKey(player.getName().toLowerCase())){
				plugin.bounties.put(player.getName().toLowerCase(), new Bounty(player.getName()));
			}
		}
	}
	@EventHandler
	public void death(PlayerDeathEvent e){
		Player player = e.getEntity();
		if (e.getEntity().getKiller() instanceof Player){
			if (plugin.bounties.containsKey(player.getName().toLowerCase())){
				// remove returns the mapped Bounty, so the entry is gone before claimBounty runs
				// and cannot be claimed twice.
				plugin.bounties.remove(player.getName().toLowerCase()).claimBounty(player.getKiller());
			}
		}
	}
	@EventHandler
	public void quit(PlayerQuitEvent e){
		if (plugin.bounties.containsKey(e.getPlayer().getName().toLowerCase())){
			plugin.bounties.remove(e.getPlayer().getName().toLowerCase());
		}
	}
}

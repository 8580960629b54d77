/*
 * Checks the /bounty command and the payout at a kill by typing console lines into a Console and
 * comparing the printed replies. Each test seeds Bounty.yml, and WalletUsers.yml where money is
 * needed, before the plugin starts. It then brings players online with join and sometimes reads
 * the files back to see what the plugin stored.
 */
package me.selberio.goldwallet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * /bounty and the claim at a kill, on the stand-in server
 */
class BountyTest
{
	@TempDir
	Path folder;
	
	// The reply for a name without a bounty
	static String none(String to)
	{
		// The reply is two lines, each prefixed with the sender's name, with colour codes already
		// removed by Console.run.
		return "[" + to + "] That person has no bounty, or you spelt the name incorrectly\n[" + to + "] Note that names are case sensative\n";
	}
	
	@Test
	void bountyTellsTheSendersOwn() throws Exception
	{
		Console console = new Console(folder, null, "{Steve: 7}");
		console.join("Steve", "Alex");
		assertEquals("[Steve] You have a bounty of 7 gold ingot(s)\n", console.run("Steve /bounty"));
		assertEquals("[Alex] You don't currently have a bounty on you\n", console.run("Alex /bounty"));
	}
	
	@Test
	void bountyOfAPlayerOnlineOfflineOrWithoutOne() throws Exception
	{
		Console console = new Console(folder, null, "{Steve: 7, Zed: 3}");
		console.join("Steve", "Alex");
		assertEquals("[Alex] Steve has a bounty of 7\n", console.run("Alex /bounty Steve"));
		// Zed never joins, yet his bounty is found, because the bounty is looked up by name in the
		// file and not among online players.
		assertEquals("[Alex] Zed has a bounty of 3\n", console.run("Alex /bounty Zed"));
		assertEquals(none("Alex"), console.run("Alex /bounty Nobody"));
		// An online player without a bounty gets the same reply as an unknown name.
		assertEquals(none("Steve"), console.run("Steve /bounty Alex"));
	}
	
	@Test
	void killerClaimsTheBounty() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Alex: 1}}", "{Steve: 7}");
		console.join("Steve", "Alex");
		// Alex, as Steve's killer, gets the 7 on top of his 1, so his wallet holds 8.
		console.run("kill Steve Alex");
		assertEquals("[Alex] Current balance: 8\n", console.run("Alex /wallet"));
		// The node is gone, and read gives 0 for a missing path.
		assertEquals(0, console.read("Bounty.yml", "Steve"));
		String cleared = "[Steve] You don't currently have a bounty on you\n";
		assertEquals(cleared, console.run("Steve /bounty"));
		console.run("quit Steve");
		// After a rejoin there is still no bounty, since nothing but the file holds it.
		console.join("Steve");
		assertEquals(cleared, console.run("Steve /bounty"));
	}
	
	@Test
	void putPaysABountyFromTheWallet() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Steve: 20}}", null);
		console.join("Steve", "Alex");
		assertEquals("[Steve] You put a bounty of 5 gold ingot(s) on Alex\n", console.run("Steve /bounty put Alex 5"));
		// Puts add up: the wallet falls from 20 to 12 and the bounty rises to 5 + 3 = 8.
		console.run("Steve /bounty put Alex 3");
		assertEquals("[Steve] Current balance: 12\n", console.run("Steve /wallet"));
		assertEquals(8, console.read("Bounty.yml", "Alex"));
		assertEquals("[Alex] You have a bounty of 8 gold ingot(s)\n", console.run("Alex /bounty"));
		// Steve kills Alex and claims the 8 he paid himself, which brings him back to 20.
		console.run("kill Alex Steve");
		assertEquals("[Steve] Current balance: 20\n", console.run("Steve /wallet"));
	}
	
	@Test
	void putIsRefusedBeyondTheWalletOrWithoutANumber() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Steve: 20}}", null);
		console.join("Steve", "Alex");
		assertEquals("[Steve] Your wallet doesn't hold that many ingots\n", console.run("Steve /bounty put Alex 100"));
		assertEquals("[Steve] Please enter a number!\n", console.run("Steve /bounty put Alex abc"));
		// Neither refused put took from the wallet or left a bounty.
		assertEquals("[Steve] Current balance: 20\n", console.run("Steve /wallet"));
		assertEquals("[Alex] You don't currently have a bounty on you\n", console.run("Alex /bounty"));
	}
}

/*
 * Checks /wallet and /walletadmin as typed by players and the console: balances, moving ingots
 * between wallet and inventory, giving, adding to everyone and the top list. Each test seeds
 * WalletUsers.yml, starts a Console on its own temporary folder and compares the printed replies.
 * Some tests also count held ingots with the inv line or read the saved file after stop.
 */
package me.selberio.goldwallet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.StringJoiner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * /wallet and /walletadmin, typed on the stand-in server
 */
class WalletTest
{
	@TempDir
	Path folder;
	
	@Test
	void balanceIsShownOnJoinAndByWallet() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Steve: 9}}", null);
		// join returns what was printed while it waited, here the balance the plugin shows on
		// joining.
		assertEquals("[Steve] Current balance: 9\n", console.join("Steve"));
		assertEquals("[Steve] Current balance: 9\n", console.run("Steve /wallet"));
		// An unknown subcommand gets the usage from plugin.yml
		assertTrue(console.run("Steve /wallet spend").startsWith("[Steve] /wallet [top |"));
	}
	
	@Test
	void withdrawMovesIngotsIntoTheInventory() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Steve: 5}}", null);
		console.join("Steve");
		// The short form w withdraws too: 5 - 3 leaves 2 in the wallet, and the inv line counts
		// the 3 ingots now held.
		assertEquals("[Steve] You withdrew 3 gold ingot(s)!\n[Steve] Current balance: 2\n", console.run("Steve /wallet w 3"));
		assertEquals("[console] Steve holds 3 gold ingot(s)\n", console.run("inv Steve"));
		assertEquals("[Steve] Please enter a number!\n", console.run("Steve /wallet withdraw abc"));
	}
	
	@Test
	void withdrawIsRefusedBeyondTheWalletOrAFullInventory() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Steve: 70}}", null);
		console.join("Steve");
		String refused = "[Steve] Please ensure you have space in your inventory and your wallet actually contains that many ingots\n";
		assertEquals(refused, console.run("Steve /wallet w 71"));
		// 35 full stacks of 64 leave one empty slot, too small for 65
		console.run("give Steve 2240");
		assertEquals(refused, console.run("Steve /wallet w 65"));
		console.run("give Steve 64");
		// Another 64 fills the last of the 36 slots, so not even 1 ingot fits.
		assertEquals(refused, console.run("Steve /wallet w 1"));
		// None of the three refusals changed the balance.
		assertEquals("[Steve] Current balance: 70\n", console.run("Steve /wallet"));
	}
	
	@Test
	void depositMovesIngotsIntoTheWallet() throws Exception
	{
		Console console = new Console(folder, null, null);
		console.join("Steve");
		console.run("give Steve 10");
		// With 10 given and 4 deposited, the wallet goes from nothing to 4 and the inventory keeps
		// 6.
		assertEquals("[Steve] You deposited 4 gold ingot(s)!\n[Steve] Current balance: 4\n", console.run("Steve /wallet d 4"));
		assertEquals("[console] Steve holds 6 gold ingot(s)\n", console.run("inv Steve"));
		// 7 is more than the 6 left, so the deposit is refused.
		assertEquals("[Steve] It appears you don't have that many ingots\n", console.run("Steve /wallet deposit 7"));
		assertEquals("[Steve] Incorrect argument length, correct usage is: /wallet d [amount]\n", console.run("Steve /wallet d"));
	}
	
	@Test
	void giveMovesBalanceToAnOnlinePlayer() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Steve: 5}}", null);
		console.join("Steve", "Alex");
		// Steve goes from 5 to 3, and Alex from no stored balance to 2.
		assertEquals("[Steve] You gave 2 gold ingots to Alex\n", console.run("Steve /wallet give Alex 2"));
		assertEquals("[Alex] Current balance: 2\n", console.run("Alex /wallet"));
		assertEquals("[Steve] Current balance: 3\n", console.run("Steve /wallet"));
		assertEquals("[Steve] Please ensure the player is online and you spelt the name correctly. Note the names are case sensitive\n",
				console.run("Steve /wallet give Zed 1"));
	}
	
	@Test
	void addAllRaisesEveryWalletForAdminsOnly() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Steve: 10, Alex: 20}}", null);
		console.join("Alex");
		// Alex, not an op, is answered with the usage line and gets no addition, while the
		// console, created as an op, adds the 5.
		assertEquals("[Alex] /walletadmin add all <amount>\n", console.run("Alex /walletadmin add all 5"));
		assertEquals("[console] 5 added to everyones wallet (i hope)\n", console.run("/walletadmin add all 5"));
		assertEquals("[Alex] Current balance: 25\n", console.run("Alex /wallet"));
		// Steve, offline, keeps the addition after stop
		console.stop();
		// Both stored balances were raised once by 5: 10 to 15 and 20 to 25.
		assertEquals(15, console.read("WalletUsers.yml", "Wallet.Users.Steve"));
		assertEquals(25, console.read("WalletUsers.yml", "Wallet.Users.Alex"));
		// Before any balance is stored, the online wallets are raised all the same
		Console fresh = new Console(folder.resolve("fresh"), null, null);
		fresh.join("Bob");
		fresh.run("/walletadmin add all 5");
		assertEquals("[Bob] Current balance: 5\n", fresh.run("Bob /wallet"));
	}
	
	@Test
	void topListsNonZeroBalancesLargestFirst() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Ann: 30, Bob: 50, Cid: 0, Dan: 20, Eve: 50}}", null);
		console.join("Ann");
		// Cid, at 0, is left out; Bob and Eve tie at 50 and are ordered by name.
		assertEquals("[Ann] Bob: 50\n[Ann] Eve: 50\n[Ann] Ann: 30\n[Ann] Dan: 20\n", console.run("Ann /wallet top"));
		assertEquals("[Ann] Incorrect argument length, correct usage is: /wallet top\n", console.run("Ann /wallet top extra"));
	}
	
	@Test
	void topShowsTenAtMost() throws Exception
	{
		StringJoiner users = new StringJoiner(", ", "Wallet: {Users: {", "}}");
		// Players P1 to P12, each with a balance equal to his number.
		for(int i = 1; i <= 12; i++)
			users.add("P" + i + ": " + i);
		Console console = new Console(folder, users.toString(), null);
		console.join("P1");
		String top = console.run("P1 /wallet top");
		assertEquals(10, top.lines().count());
		// Ten lines run from 12 down to 3, so P2 and P1 are cut.
		assertTrue(top.startsWith("[P1] P12: 12\n") && top.endsWith("[P1] P3: 3\n"), top);
	}
}

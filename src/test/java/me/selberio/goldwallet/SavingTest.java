/*
 * Checks that wallet balances reach WalletUsers.yml, both after players quit, rejoin and the
 * server stops, and through users the API builds and the plugin then saves.
 */
package me.selberio.goldwallet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;

import me.selberio.goldwallet.api.WalletAPI;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Wallets written back at stop, and the API's users
 */
class SavingTest
{
	@TempDir
	Path folder;
	
	@Test
	void walletsKeepEveryChangeAfterQuitAndRejoin() throws Exception
	{
		Console console = new Console(folder, "Wallet: {Users: {Steve: 10}}", null);
		console.join("Steve");
		// Steve deposits the 5 ingots he was given, so 10 + 5 = 15, before quitting.
		console.run("give Steve 5", "Steve /wallet d 5", "quit Steve");
		console.join("Bob");
		console.run("give Bob 5", "Bob /wallet d 3", "quit Bob");
		// Bob, absent from the file, rejoins with the 3 from his first visit and deposits his last
		// 2 ingots, ending at 5.
		console.join("Bob");
		console.run("Bob /wallet d 2", "quit Bob");
		console.stop();
		assertEquals(15, console.read("WalletUsers.yml", "Wallet.Users.Steve"));
		assertEquals(5, console.read("WalletUsers.yml", "Wallet.Users.Bob"));
	}
	
	@Test
	void apiKeepsTheUserItBuilds() throws Exception
	{
		Console console = new Console(folder, null, null);
		WalletAPI api = console.plugin.getApi();
		User user = api.getUser("Steve");
		assertSame(user, api.getUserFromList("Steve"));
		assertSame(user, api.getUser("Steve"));
		api.getWallet("Steve").add(5);
		// Saving is called directly, with no player joined and no stop, and it still writes the 5.
		console.plugin.saveWallets();
		assertEquals(5, console.read("WalletUsers.yml", "Wallet.Users.Steve"));
	}
}

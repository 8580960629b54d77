package me.selberio.goldwallet;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Runs the plugin on the stand-in server as its console does: loaded from plugin.yml, with its data
 * folder under the given working folder, driven by console lines whose printout is read back.
 */
class Console
{
	private final Path data;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server;
	final GoldWallet plugin;
	// How much of the printout the last run has given already
	private int seen;
	
	/**
	 * @param walletUsers WalletUsers.yml before start, or null for none
	 * @param bounties Bounty.yml before start, or null for none
	 */
	Console(Path folder, String walletUsers, String bounties) throws Exception
	{
		data = Files.createDirectories(folder.resolve("plugins/GoldWallet"));
		if(walletUsers != null)
			Files.writeString(data.resolve("WalletUsers.yml"), walletUsers);
		if(bounties != null)
			Files.writeString(data.resolve("Bounty.yml"), bounties);
		server = new Server(folder.toFile(), new PrintStream(out, true, UTF_8));
		plugin = (GoldWallet) server.load(getClass().getClassLoader());
	}
	
	/**
	 * Types the lines
	 * @return what was printed since the last run, colour codes left out
	 */
	String run(String... lines)
	{
		for(String line : lines)
			server.line(line);
		String printed = out.toString(UTF_8);
		String since = printed.substring(seen);
		seen = printed.length();
		return since.replaceAll("\u00a7.", "");
	}
	
	/**
	 * Brings the players online and waits for the balance that is shown after a join
	 * @return what was printed
	 */
	String join(String... names) throws InterruptedException
	{
		for(String name : names)
			server.line("join " + name);
		CountDownLatch shown = new CountDownLatch(1);
		server.getScheduler().scheduleSyncDelayedTask(plugin, shown::countDown, 13);
		shown.await();
		return run();
	}
	
	void stop()
	{
		server.stop();
	}
	
	/**
	 * @return the number at the path in the data folder's file, 0 where there is none
	 */
	int read(String file, String path)
	{
		return YamlConfiguration.loadConfiguration(data.resolve(file).toFile()).getInt(path);
	}
}

/*
 * Stand-in of the Bukkit server, not the real one: a console server that loads one plugin jar by
 * its plugin.yml and plays the host's part from lines typed on standard input (see the README).
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: its players, the plugin's commands and permissions, its listeners and its thread.
 */
public class Server
{
	// The working folder, which holds plugins/<name>/
	private final File folder;
	// Where the messages to players and to the console are printed
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender(this, "console", true);
	// Every player seen, by lowercased name, and those online
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<Player> online = new ArrayList<Player>();
	// From plugin.yml: the commands, and the permissions that everyone has
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Set<String> defaultPermissions = new HashSet<String>();
	private JavaPlugin plugin;

	public Server(File folder, PrintStream out)
	{
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	/**
	 * Starts the server with the plugin jar named first, reading its lines until stop or the end.
	 */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."), System.out);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
			if(!line.isBlank())
				server.line(line);
		server.stop();
	}

	/**
	 * Reads plugin.yml from the loader, creates the plugin's main class and enables it.
	 * @return the plugin
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception
	{
		Map<String, Object> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach(
				(name, command) -> commands.put(name, new Command(name, (String) command.get("usage"))));
		((Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of())).forEach((node, permission) -> {
			if(Boolean.TRUE.equals(permission.get("default")))
				defaultPermissions.add(node);
		});
		plugin = Class.forName((String) description.get("main"), true, loader).asSubclass(JavaPlugin.class)
				.getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		scheduler.runNow(plugin::onEnable);
		return plugin;
	}

	/**
	 * Does what one console line says, on the server's thread.
	 */
	public void line(String line)
	{
		scheduler.runNow(() -> {
			String[] words = line.trim().split("\\s+");
			try
			{
				handle(words);
			}
			catch(NoSuchElementException e)
			{
				console.sendMessage("No such player online: " + line);
			}
			catch(ReflectiveOperationException e)
			{
				e.printStackTrace();
			}
		});
	}

	private void handle(String[] words) throws ReflectiveOperationException
	{
		if(words[0].startsWith("/"))
		{
			command(console, words, 0);
			return;
		}
		switch(words[0])
		{
			case "join" -> {
				Player player = known(words[1]);
				if(!online.contains(player))
				{
					online.add(player);
					pluginManager.callEvent(new PlayerJoinEvent(player));
				}
			}
			case "quit" -> {
				Player player = online(words[1]);
				pluginManager.callEvent(new PlayerQuitEvent(player));
				online.remove(player);
			}
			case "op" -> known(words[1]).setOp(true);
			case "give" -> online(words[1]).getInventory().addItem(new ItemStack(Material.GOLD_INGOT, Integer.parseInt(words[2])));
			case "inv" -> {
				int held = 0;
				for(ItemStack stack : online(words[1]).getInventory().getContents())
					held += stack != null && stack.getType() == Material.GOLD_INGOT ? stack.getAmount() : 0;
				console.sendMessage(words[1] + " holds " + held + " gold ingot(s)");
			}
			case "kill" -> {
				Player victim = online(words[1]);
				victim.setKiller(online(words[2]));
				pluginManager.callEvent(new PlayerDeathEvent(victim));
			}
			default -> {
				if(words.length > 1 && words[1].startsWith("/"))
					command(online(words[0]), words, 1);
				else
					console.sendMessage("Unknown line: " + String.join(" ", words));
			}
		}
	}

	// Runs the command that words[at] names, with the words after it as its arguments
	private void command(CommandSender sender, String[] words, int at)
	{
		String label = words[at].substring(1);
		Command command = commands.get(label.toLowerCase());
		if(command == null)
			sender.sendMessage("Unknown command: " + label);
		else
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}

	// The player of that name, case ignored, made the first time he is named
	private Player known(String name)
	{
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(this, name));
	}

	// The online player of that name, case ignored
	private Player online(String name)
	{
		return online.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElseThrow();
	}

	/**
	 * Disables the plugin and stops the server's thread.
	 */
	public void stop()
	{
		scheduler.runNow(plugin::onDisable);
		scheduler.shutdown();
	}

	public void print(String text)
	{
		out.println(text);
	}

	public boolean isDefaultPermission(String node)
	{
		return defaultPermissions.contains(node);
	}

	public Command getCommand(String name)
	{
		return commands.get(name);
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public List<Player> getOnlinePlayers()
	{
		return online;
	}

	/**
	 * @return the online player of exactly that name alone, else all whose names start with it
	 */
	public List<Player> matchPlayer(String name)
	{
		List<Player> found = new ArrayList<Player>();
		for(Player player : getOnlinePlayers())
		{
			if(player.getName().equalsIgnoreCase(name))
				return List.of(player);
			if(player.getName().toLowerCase().startsWith(name.toLowerCase()))
				found.add(player);
		}
		return found;
	}

	/**
	 * @return the online player of that name, else the only one whose name starts with it, or null
	 */
	public Player getPlayer(String name)
	{
		List<Player> found = matchPlayer(name);
		return found.size() == 1 ? found.get(0) : null;
	}
}

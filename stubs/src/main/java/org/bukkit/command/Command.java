/*
 * Stand-in of the Bukkit API, not the real server: a command set up from plugin.yml.
 */
package org.bukkit.command;

/**
 * A command of the plugin, with its usage line and the executor the plugin sets.
 */
public class Command
{
	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage)
	{
		this.name = name;
		this.usage = usage;
	}

	public String getName()
	{
		return name;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	/**
	 * Runs the command for a sender, and sends the usage when the executor returns false.
	 */
	public void execute(CommandSender sender, String label, String[] args)
	{
		if(!executor.onCommand(sender, this, label, args))
			sender.sendMessage(usage);
	}
}

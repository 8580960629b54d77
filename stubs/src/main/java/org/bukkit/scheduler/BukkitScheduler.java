/*
 * Stand-in of the Bukkit API, not the real server: runs commands, events and tasks on one thread.
 */
package org.bukkit.scheduler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server's main thread: what the server does runs on it, and delayed tasks after 50 ms a tick.
 */
public class BukkitScheduler
{
	private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks)
	{
		thread.schedule(() -> run(task), ticks * 50, TimeUnit.MILLISECONDS);
	}

	/**
	 * Runs the work on the main thread and waits for it; what it throws is printed.
	 */
	public void runNow(Runnable work)
	{
		try
		{
			thread.submit(() -> run(work)).get();
		}
		catch(InterruptedException | ExecutionException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Stops the thread; tasks still waiting are dropped.
	 */
	public void shutdown()
	{
		thread.shutdownNow();
	}

	private static void run(Runnable work)
	{
		try
		{
			work.run();
		}
		catch(RuntimeException e)
		{
			e.printStackTrace();
		}
	}
}

/*
 * Stand-in of the Bukkit API, not the real server.
 */
package org.bukkit.event;

/**
 * A class whose @EventHandler methods take events.
 */
public interface Listener
{
}

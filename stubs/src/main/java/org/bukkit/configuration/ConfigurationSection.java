/*
 * Stand-in of the Bukkit API, not the real server: a node of a YAML document.
 */
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A map of keys to values and nested sections, read and written by dotted paths such as "a.b.c".
 */
public class ConfigurationSection
{
	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map)
	{
		this.map = map;
	}

	/**
	 * @return the value at the path, or null where there is none
	 */
	public Object get(String path)
	{
		int dot = path.indexOf('.');
		if(dot < 0)
			return map.get(path);
		ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
		return child == null ? null : child.get(path.substring(dot + 1));
	}

	/**
	 * Puts the value at the path, making the sections on the way; null removes the node.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		int dot = path.indexOf('.');
		if(dot < 0)
		{
			if(value == null)
				map.remove(path);
			else
				map.put(path, value);
			return;
		}
		String key = path.substring(0, dot);
		if(!(map.get(key) instanceof Map))
		{
			if(value == null)
				return;
			map.put(key, new LinkedHashMap<String, Object>());
		}
		new ConfigurationSection((Map<String, Object>) map.get(key)).set(path.substring(dot + 1), value);
	}

	/**
	 * @return the number at the path, or 0 where there is none
	 */
	public int getInt(String path)
	{
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	/**
	 * @return the section at the path, or null where there is none
	 */
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path)
	{
		return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null;
	}

	/**
	 * @param deep whether the paths inside nested sections are given too
	 * @return the section's own keys, and with deep the dotted paths below them
	 */
	public Set<String> getKeys(boolean deep)
	{
		Set<String> keys = new LinkedHashSet<String>();
		for(String key : map.keySet())
		{
			keys.add(key);
			ConfigurationSection child = getConfigurationSection(key);
			if(deep && child != null)
				for(String below : child.getKeys(true))
					keys.add(key + "." + below);
		}
		return keys;
	}
}

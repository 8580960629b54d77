/*
 * Stand-in of the Bukkit API, not the real server: loads YAML files through SnakeYAML.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A file configuration read from YAML.
 */
public class YamlConfiguration extends FileConfiguration
{
	private YamlConfiguration(Map<String, Object> map)
	{
		super(map);
	}

	/**
	 * @return the file's document; empty where the file is missing, empty or unreadable
	 */
	public static YamlConfiguration loadConfiguration(File file)
	{
		Object document = null;
		if(file.exists())
		{
			try(Reader reader = Files.newBufferedReader(file.toPath()))
			{
				document = new Yaml().load(reader);
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> map = document instanceof Map ? (Map<String, Object>) document : new LinkedHashMap<String, Object>();
		return new YamlConfiguration(map);
	}
}

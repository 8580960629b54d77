/*
 * Stand-in of the Bukkit API, not the real server: a YAML document that can be saved.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * The root section of a YAML file.
 */
public class FileConfiguration extends ConfigurationSection
{
	public FileConfiguration(Map<String, Object> map)
	{
		super(map);
	}

	/**
	 * Writes the document as block-style YAML, making the file's folder where it is missing.
	 */
	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(options).dump(map));
	}
}

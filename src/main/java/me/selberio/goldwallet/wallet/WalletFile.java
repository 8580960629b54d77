/*
 * Loads the plugin's WalletUsers.yml into memory once and gives wallets read and write access to
 * it, creating the data folder and an empty file on first use.
 */
package me.selberio.goldwallet.wallet;

import java.io.File;
import java.io.IOException;

import me.selberio.goldwallet.GoldWallet;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class WalletFile {
	public GoldWallet plugin;
	public File fileLoc;
	public FileConfiguration file;
	public WalletFile(GoldWallet instance){
		plugin = instance;
		fileLoc = new File(plugin.getDataFolder(), "WalletUsers.yml");
		fileLoc.getParentFile().mkdirs();
		if ( !fileLoc.exists() ){
			try {
				fileLoc.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		file = getFile();
	}
	public FileConfiguration getFile(){
		  return YamlConfiguration.loadConfiguration(fileLoc);
	  }
	/**
	 * IO errors are printed, not thrown, so callers go on with the in-memory values.
	 */
	public void save(){
		try {
			file.save(fileLoc);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void set(String path, Object set){
		file.set(path, set);
		// Every set rewrites the whole file, so each balance change reaches disk at once.
		save();
	}
	public Object get(String path){
		return file.get(path);
	}
	public int getInt(String path){
		return file.getInt(path);
	}
	public ConfigurationSection getSection(String path){
		return file.getConfigurationSection(path);
	}
}

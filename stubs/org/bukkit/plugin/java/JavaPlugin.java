// Stand-in for Bukkit's Java plug-in base: its folder, config.yml, commands and description.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	/** Copies the bundled config.yml into the plug-in's folder when no config.yml is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Only the folder's file is read: Bukkit's getConfig also takes the bundled config.yml
			// as defaults and gives an empty configuration when the file is missing, where this
			// throws.
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}
}

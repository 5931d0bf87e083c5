/*
 * Plugin entry point. On enable it writes the default config if none exists and looks up WorldEdit
 * and WorldGuard, logging a line for each one that is not found. It then constructs Utils, which
 * sets the static plugin reference its message getters need, and binds /matpit to Commands.
 */
package me.cynefen.MatPit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MatPit extends JavaPlugin
{

	@Override
	public void onEnable()
	{
		// Runs first so every later config read finds a config file.
		saveDefaultConfig();
		getWorldGuard();
		getWorldEdit();

		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Utils must be constructed before any command runs, because its static getters read
		// through the plugin reference set here.
		pm.registerEvents(new Utils(this), this);

		this.getCommand("matpit").setExecutor(new Commands(this));

		System.out.println("[" + this.getDescription().getName() + "]" + " v" + this.getDescription().getVersion() + " enabled");
	}

	private WorldEditPlugin getWorldEdit()
	{
		Plugin worldEdit = getServer().getPluginManager().getPlugin("WorldEdit");

		// Returns null and logs when the plugin is absent or is not a WorldEditPlugin.
		if (worldEdit != null && worldEdit instanceof WorldEditPlugin)
		{
			return (WorldEditPlugin) worldEdit;
		}

		getLogger().info("WorldEdit could not be loaded ...");
		return null;
	}

	private WorldGuardPlugin getWorldGuard()
	{
		Plugin worldGuard = getServer().getPluginManager().getPlugin("WorldGuard");

		if (worldGuard != null && worldGuard instanceof WorldGuardPlugin)
		{
			return (WorldGuardPlugin) worldGuard;
		}

		getLogger().info("WorldGuard could not be loaded ...");
		return null;
	}
}

// Stand-in for WorldGuard (can't be had here): a world's regions are read, when asked, from
// <server folder>/plugins/WorldGuard/worlds/<world>/regions.yml.
package com.sk89q.worldguard;

import java.io.File;

import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public final class WorldGuard {
	private static final WorldGuard INSTANCE = new WorldGuard();

	public static WorldGuard getInstance() {
		return INSTANCE;
	}

	public Platform getPlatform() {
		return new Platform();
	}

	public static class Platform {
		public RegionContainer getRegionContainer() {
			return new RegionContainer();
		}
	}

	public static class RegionContainer {
		public RegionManager get(World world) {
			File worlds = new File(Bukkit.getServer().getPluginsFolder(), "WorldGuard/worlds");
			// Regions are re-read from the file on every call, unlike WorldGuard, which keeps them
			// loaded.
			return new RegionManager(new FileConfiguration(new File(worlds, world.getName() + "/regions.yml")));
		}
	}
}

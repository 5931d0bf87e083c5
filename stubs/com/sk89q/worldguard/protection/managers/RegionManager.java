// Stand-in for WorldGuard's region manager: regions: <id>: {min: {x, y, z}, max: {x, y, z}}.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

public class RegionManager {
	private final FileConfiguration regions;

	public RegionManager(FileConfiguration regions) {
		this.regions = regions;
	}

	/** The region with that id, or null when the world has none. */
	public ProtectedRegion getRegion(String id) {
		if (regions.getString("regions." + id + ".min.x") == null) {
			return null;
		}
		return new ProtectedRegion(point(id, "min"), point(id, "max"));
	}

	private Location point(String id, String corner) {
		String path = "regions." + id + "." + corner + ".";
		return new Location(null, regions.getInt(path + "x"), regions.getInt(path + "y"), regions.getInt(path + "z"));
	}
}

// Stand-in for a WorldGuard region: its box's minimum and maximum block.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

public class ProtectedRegion {
	private final Location min, max;

	public ProtectedRegion(Location min, Location max) {
		this.min = min;
		this.max = max;
	}

	public Location getMinimumPoint() {
		return min;
	}

	public Location getMaximumPoint() {
		return max;
	}
}

// Stand-in for WorldEdit's Bukkit adapter (WorldEdit can't be had here): the stand-in WorldGuard
// takes Bukkit worlds as they are.
package com.sk89q.worldedit.bukkit;

import org.bukkit.World;

public final class BukkitAdapter {
	public static World adapt(World world) {
		return world;
	}
}

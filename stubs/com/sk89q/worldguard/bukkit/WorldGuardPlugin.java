// Stand-in for the WorldGuard plug-in (can't be had here), registered as "WorldGuard" by the stand-in server.
package com.sk89q.worldguard.bukkit;

import org.bukkit.plugin.Plugin;

public class WorldGuardPlugin implements Plugin {
}

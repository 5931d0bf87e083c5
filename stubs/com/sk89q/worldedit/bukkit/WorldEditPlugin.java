// Stand-in for the WorldEdit plug-in (can't be had here), registered as "WorldEdit" by the stand-in server.
package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.Plugin;

public class WorldEditPlugin implements Plugin {
}

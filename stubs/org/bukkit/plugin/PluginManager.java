// Stand-in for Bukkit's plug-in manager: plug-ins by name. The stand-in server fires no
// events, so listeners need no registering.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();

	public void register(String name, Plugin plugin) {
		plugins.put(name, plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
	}
}

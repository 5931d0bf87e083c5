// Stand-in for the Minecraft server's Bukkit API (not available here): the static door to the running Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	/** Sends the message to every online player and to the console. */
	public static void broadcastMessage(String message) {
		for (Player player : server.getOnlinePlayers()) {
			player.sendMessage(message);
		}
		server.getConsoleSender().sendMessage(message);
	}
}

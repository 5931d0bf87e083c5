// Stand-in for a Minecraft player (not rebuilt): a name, a place, op and permissions; what it is
// sent is kept and printed with its name.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<>();
	private Location location;

	public Player(String name, Location location, boolean op, String... permissions) {
		this.name = name;
		this.location = location;
		this.op = op;
		this.permissions = Set.of(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
}

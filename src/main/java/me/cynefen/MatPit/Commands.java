/*
 * Handles the /matpit command by matching its first argument against eight configured pit slots,
 * p1 to p8, checked in that order. For the first enabled slot whose name matches, it calls place()
 * and then broadcasts the pit's display name and who triggered it. Every setting is read from the
 * plugin config on each command, so nothing is cached between calls. place() first moves online
 * players out of the region's bounding box to a configured save location, then overwrites the
 * blocks. getRegionIfExists and getRegionManager find the named WorldGuard region in the
 * configured world.
 */
package me.cynefen.MatPit;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	/**
	 * Source of every config lookup here, both for pit settings and for the save location in
	 * place().
	 */
	MatPit plugin;

	public Commands(MatPit plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Name appended to the fill broadcast; senders that are not players, such as the console,
		// appear as "server".
		String spielername;
		if (cmd.getName().equalsIgnoreCase("matpit")) {
			// A bare /matpit prints the help box, but only to senders with op or matpit.use; others
			// get the no-permission message, with or without a pit name.
			if (args.length == 0) {
				if (!sender.isOp() && !sender.hasPermission("matpit.use")) {
					sender.sendMessage(Utils.noperm());
					return true;
				}
				sender.sendMessage("" + ChatColor.GRAY + "==================[  " + Utils.prefix() + ChatColor.GRAY + " ]==================");
				sender.sendMessage("");
				sender.sendMessage(ChatColor.AQUA + "/matpit " + ChatColor.WHITE + "(pitname)" + Utils.info1());
				sender.sendMessage("");
				sender.sendMessage(ChatColor.GRAY + "==============================================");
				return true;
			}
			// With at least one argument, the same op or matpit.use rule guards the pit lookup.
			if (sender.isOp() || sender.hasPermission("matpit.use")) {
				if (sender instanceof Player) {
					spielername = sender.getName();
				} else {
					spielername = "server";
				}
				// Each slot has its own try, so a bad slot only reports to the sender and the next
				// slot is still tested. Material.valueOf throws for an unknown material name, and
				// a missing region makes place() throw. After such an error the method ends at the
				// final return false, unless a later slot has the same name and fills. A null
				// configured name just fails equalsIgnoreCase and does not throw.
				try {
					// The name is compared case-insensitively, e.g. "Sand" matches a configured
					// "sand". A matching but disabled slot falls through to the next slots. If two
					// slots share a name, only the lower-numbered one fills.
					if (args[0].equalsIgnoreCase(plugin.getConfig().getString("Pits.p1.name"))
							&& plugin.getConfig().getBoolean("Pits.p1.enabled")) {
						place(plugin.getConfig().getString("Pits.p1.region"),
								plugin.getConfig().getString("World"),
								Material.valueOf(plugin.getConfig().getString("Pits.p1.material")));
						// The broadcast text is prefix, then the slot's display name, then the
						// fill text, then the sender name, with nothing inserted between them.
						Bukkit.broadcastMessage(Utils.prefix() + Utils.display1() + Utils.fill() + spielername);
						return true;
					}
				} catch (Exception e2) {
					sender.sendMessage(ChatColor.RED + "Error: " + ChatColor.WHITE + "Check Pit: " + ChatColor.GREEN + plugin.getConfig().getString("Pits.p1.name") + ChatColor.WHITE + " (region/material are correct?)");
				}
				// Slots p2 to p8 repeat the p1 pattern and differ only in their config keys and
				// display getter.
				try {
					if (args[0].equalsIgnoreCase(plugin.getConfig().getString("Pits.p2.name"))
							&& plugin.getConfig().getBoolean("Pits.p2.enabled")) {
						place(plugin.getConfig().getString("Pits.p2.region"),
								plugin.getConfig().getString("World"),
								Material.valueOf(plugin.getConfig().getString("Pits.p2.material")));
						Bukkit.broadcastMessage(Utils.prefix() + Utils.display2() + Utils.fill() + spielername);
						return true;
					}
				} catch (Exception e2) {
					sender.sendMessage(ChatColor.RED + "Error: " + ChatColor.WHITE + "Check Pit: " + ChatColor.GREEN + plugin.getConfig().getString("Pits.p2.name") + ChatColor.WHITE + " (region/material are correct?)");
				}
				try {
					if (args[0].equalsIgnoreCase(plugin.getConfig().getString("Pits.p3.name"))
							&& plugin.getConfig().getBoolean("Pits.p3.enabled")) {
						place(plugin.getConfig().getString("Pits.p3.region"),
								plugin.getConfig().getString("World"),
								Material.valueOf(plugin.getConfig().getString("Pits.p3.material")));
						Bukkit.broadcastMessage(Utils.prefix() + Utils.display3() + Utils.fill() + spielername);
						return true;
					}
				} catch (Exception e2) {
					sender.sendMessage(ChatColor.RED + "Error: " + ChatColor.WHITE + "Check Pit: " + ChatColor.GREEN + plugin.getConfig().getString("Pits.p3.name") + ChatColor.WHITE + " (region/material are correct?)");
				}
				try {
					if (args[0].equalsIgnoreCase(plugin.getConfig().getString("Pits.p4.name"))
							&& plugin.getConfig().getBoolean("Pits.p4.enabled")) {
						place(plugin.getConfig().getString("Pits.p4.region"),
								plugin.getConfig().getString("World"),
								Material.valueOf(plugin.getConfig().getString("Pits.p4.material")));
						Bukkit.broadcastMessage(Utils.prefix() + Utils.display4() + Utils.fill() + spielername);
						return true;
					}
				} catch (Exception e2) {
					sender.sendMessage(ChatColor.RED + "Error: " + ChatColor.WHITE + "Check Pit: " + ChatColor.GREEN + plugin.getConfig().getString("Pits.p4.name") + ChatColor.WHITE + " (region/material are correct?)");
				}
				try {
					if (args[0].equalsIgnoreCase(plugin.getConfig().getString("Pits.p5.name"))
							&& plugin.getConfig().getBoolean("Pits.p5.enabled")) {
						place(plugin.getConfig().getString("Pits.p5.region"),
								plugin.getConfig().getString("World"),
								Material.valueOf(plugin.getConfig().getString("Pits.p5.material")));
						Bukkit.broadcastMessage(Utils.prefix() + Utils.display5() + Utils.fill() + spielername);
						return true;
					}
				} catch (Exception e2) {
					sender.sendMessage(ChatColor.RED + "Error: " + ChatColor.WHITE + "Check Pit: " + ChatColor.GREEN + plugin.getConfig().getString("Pits.p5.name") + ChatColor.WHITE + " (region/material are correct?)");
				}
				try {
					if (args[0].equalsIgnoreCase(plugin.getConfig().getString("Pits.p6.name"))
							&& plugin.getConfig().getBoolean("Pits.p6.enabled")) {
						place(plugin.getConfig().getString("Pits.p6.region"),
								plugin.getConfig().getString("World"),
								Material.valueOf(plugin.getConfig().getString("Pits.p6.material")));
						Bukkit.broadcastMessage(Utils.prefix() + Utils.display6() + Utils.fill() + spielername);
						return true;
					}
				} catch (Exception e2) {
					sender.sendMessage(ChatColor.RED + "Error: " + ChatColor.WHITE + "Check Pit: " + ChatColor.GREEN + plugin.getConfig().getString("Pits.p6.name") + ChatColor.WHITE + " (region/material are correct?)");
				}
				try {
					if (args[0].equalsIgnoreCase(plugin.getConfig().getString("Pits.p7.name"))
							&& plugin.getConfig().getBoolean("Pits.p7.enabled")) {
						place(plugin.getConfig().getString("Pits.p7.region"),
								plugin.getConfig().getString("World"),
								Material.valueOf(plugin.getConfig().getString("Pits.p7.material")));
						Bukkit.broadcastMessage(Utils.prefix() + Utils.display7() + Utils.fill() + spielername);
						return true;
					}
				} catch (Exception e2) {
					sender.sendMessage(ChatColor.RED + "Error: " + ChatColor.WHITE + "Check Pit: " + ChatColor.GREEN + plugin.getConfig().getString("Pits.p7.name") + ChatColor.WHITE + " (region/material are correct?)");
				}
				try {
					if (args[0].equalsIgnoreCase(plugin.getConfig().getString("Pits.p8.name"))
							&& plugin.getConfig().getBoolean("Pits.p8.enabled")) {
						place(plugin.getConfig().getString("Pits.p8.region"),
								plugin.getConfig().getString("World"),
								Material.valueOf(plugin.getConfig().getString("Pits.p8.material")));
						Bukkit.broadcastMessage(Utils.prefix() + Utils.display8() + Utils.fill() + spielername);
						return true;
					}
				} catch (Exception e2) {
					sender.sendMessage(ChatColor.RED + "Error: " + ChatColor.WHITE + "Check Pit: " + ChatColor.GREEN + plugin.getConfig().getString("Pits.p8.name") + ChatColor.WHITE + " (region/material are correct?)");
				}
			} else {
				sender.sendMessage(Utils.noperm());
				return true;
			}
		}
		// Also reached when no slot matched or a slot threw. Returning false makes Bukkit show the
		// command's usage text.
		return false;
	}

	/**
	 * Fills every block in the region's bounding box except bedrock with the given material, after
	 * teleporting anyone standing inside. Any exception thrown here propagates to the calling try
	 * in onCommand.
	 */
	private void place(final String region, final String world, final Material material) {

		int x = 0;
		int y = 0;
		int z = 0;

		// All pits share the single top-level "World" key; only the region and material differ per
		// slot.
		final World currentWorld = Bukkit.getWorld(world);

		// If no region has this name, the lookup returns null and the first use of myRegion
		// throws. That happens at the latest in the fill loop, before any block is changed.
		final ProtectedRegion myRegion = getRegionIfExists(currentWorld, region);


		// The save location is read once per fill, and every player moved by this call goes to the
		// same block coordinates.
		World savepoint_world = Bukkit.getWorld(plugin.getConfig().getString("Savelocation.save_world"));
		int x_loc = plugin.getConfig().getInt("Savelocation.save_x");
		int y_loc = plugin.getConfig().getInt("Savelocation.save_y");
		int z_loc = plugin.getConfig().getInt("Savelocation.save_z");

		for (final Player player : Bukkit.getOnlinePlayers()) {
			// Inclusive bounding-box test on block coordinates. For min (10,60,10) and max
			// (14,64,14), a player at (14,62,11) is moved and one at (15,62,11) is not. The world
			// check comes first, so myRegion is not touched for players elsewhere.
			if (player.getWorld() == currentWorld && player.getLocation().getBlockX() <= myRegion.getMaximumPoint().getBlockX() && player.getLocation().getBlockX() >= myRegion.getMinimumPoint()
					.getBlockX() && player.getLocation().getBlockY() <= myRegion.getMaximumPoint().getBlockY() && player.getLocation().getBlockY() >= myRegion.getMinimumPoint().getBlockY()
					&& player.getLocation().getBlockZ() <= myRegion.getMaximumPoint().getBlockZ() && player.getLocation().getBlockZ() >= myRegion.getMinimumPoint().getBlockZ()) {

				Location savelocation = new Location(savepoint_world, x_loc, y_loc, z_loc);
				player.teleport(savelocation);
				player.sendMessage(Utils.prefix() + Utils.saveteleport());
			}
		}

		// Visits y, then x, then z, with inclusive bounds, so a 5x5x5 box touches 125 positions.
		// For non-cuboid regions this covers the whole box, not just the region's shape.
		for (y = myRegion.getMinimumPoint().getBlockY(); y <= myRegion.getMaximumPoint().getBlockY(); y++) {
			for (x = myRegion.getMinimumPoint().getBlockX(); x <= myRegion.getMaximumPoint().getBlockX(); x++) {
				for (z = myRegion.getMinimumPoint().getBlockZ(); z <= myRegion.getMaximumPoint().getBlockZ(); z++) {
					// Bedrock inside the box is left untouched.
					if (currentWorld.getBlockAt(x, y, z).getType() != Material.BEDROCK) {
						// Blocks already holding the target material are skipped.
						if (currentWorld.getBlockAt(x, y, z).getType() != material) {
							currentWorld.getBlockAt(x, y, z).setType(material);
						}
					}
				}
			}
		}
	}

	private RegionManager getRegionManager(World world) {
		return WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));
	}

	/**
	 * RegionManager.getRegion returns null for an unknown name; callers must handle that null.
	 */
	private ProtectedRegion getRegionIfExists(World world, String regionName) {
		final RegionManager regionManager = getRegionManager(world);
		return regionManager.getRegion(regionName);
	}

}

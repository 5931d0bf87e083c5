/*
 * Runs the MatPit plug-in through the Server in a temporary folder. Each test writes a WorldGuard
 * regions.yml, and optionally a MatPit config.yml, then starts the server, adds players and
 * dispatches /matpit. It then checks block types, player locations and every message each sender
 * got, with the '§' colour codes left in. start must run before join or sandpit, because both use
 * the world it stores.
 */
package me.cynefen.MatPit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Starts the stand-in server as its start does and types /matpit as the console or a player. */
public class MatPitTest {
	/**
	 * The line the server sends whenever the executor returns false, after any <command> in
	 * plugin.yml's usage is replaced by the typed label "matpit".
	 */
	private static final String USAGE = "/matpit (pitname)";
	/**
	 * What sandpit() gives while untouched, since the server's blocks stay AIR until set.
	 */
	private static final List<Material> EMPTY = List.of(Material.AIR, Material.AIR, Material.AIR);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private World world;

	/** sandpit is the box (0,0,0) to (2,1,2); gravelpit the block (5,0,0). */
	private void start(Map<String, Object> config) throws Exception {
		// TemporaryFolder gives each test a fresh root, so regions and configs never carry over
		// between tests.
		File root = folder.getRoot();
		new File(root, "plugins/WorldGuard/worlds/world").mkdirs();
		// The region container reads this file when the plug-in looks a region up, so it must
		// exist before start.
		Files.writeString(new File(root, "plugins/WorldGuard/worlds/world/regions.yml").toPath(), "regions:\n"
				+ "  sandpit: {min: {x: 0, y: 0, z: 0}, max: {x: 2, y: 1, z: 2}}\n"
				+ "  gravelpit: {min: {x: 5, y: 0, z: 0}, max: {x: 5, y: 0, z: 0}}\n");
		// With no config given, the first test expects enabling to copy in the bundled config.yml.
		if (config != null) {
			new File(root, "plugins/MatPit").mkdirs();
			Files.writeString(new File(root, "plugins/MatPit/config.yml").toPath(), new Yaml().dump(config));
		}
		// Server.start also makes this the static Bukkit server and runs onEnable, so everything
		// printed on enabling happens here.
		server = Server.start(root);
		world = server.getWorld("world");
	}

	private Player join(String name, int x, int y, int z, boolean op, String... permissions) {
		// The +0.5 centres the player on the block; getBlockX and getBlockZ floor it back, so
		// (2,1,2) lands in sandpit and (3,1,2) just outside it.
		Player player = new Player(name, new Location(world, x + 0.5, y, z + 0.5), op, permissions);
		server.getOnlinePlayers().add(player);
		return player;
	}

	/** Two corners of sandpit and the block at (1,0,1). */
	private List<Material> sandpit() {
		return List.of(world.getBlockAt(0, 0, 0).getType(), world.getBlockAt(2, 1, 2).getType(), world.getBlockAt(1, 0, 1).getType());
	}

	@Test
	public void enableWritesTheBundledConfigAndOpsGetTheHelpBox() throws Exception {
		// System.out is swapped only around start, where the console prints the enable line;
		// finally restores it even when start throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			start(null);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("[MatPit] v1.0 enabled"));
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()),
				Files.readString(folder.getRoot().toPath().resolve("plugins/MatPit/config.yml")));

		Player op = join("Op", 50, 0, 50, true);
		server.dispatchCommand(op, "matpit");
		assertEquals(List.of("§7==================[  §6MatPit§7 ]==================", "",
				"§b/matpit §f(pitname) §7- fills the pit with its material", "",
				"§7=============================================="), op.getMessages());
	}

	@Test
	public void sendersWithoutPermissionGetNoPerm() throws Exception {
		start(null);
		Player guest = join("Guest", 1, 0, 1, false);
		server.dispatchCommand(guest, "matpit");
		// The true return means no usage line follows, so the two messages are both refusals, and
		// the pit stays AIR.
		assertTrue(server.dispatchCommand(guest, "matpit sand"));
		assertEquals(List.of("§cYou have no permission to do that.", "§cYou have no permission to do that."), guest.getMessages());
		assertEquals(EMPTY, sandpit());
	}

	@Test
	public void fillMovesPlayersOutKeepsBedrockAndBroadcastsTheSender() throws Exception {
		start(null);
		// The fill must leave this bedrock, which the third entry of sandpit() checks.
		world.getBlockAt(1, 0, 1).setType(Material.BEDROCK);
		Player inside = join("Inside", 2, 1, 2, false);
		Player outside = join("Outside", 3, 1, 2, false);

		assertTrue(server.dispatchCommand(server.getConsoleSender(), "matpit SAND"));
		assertEquals(List.of(Material.SAND, Material.SAND, Material.BEDROCK), sandpit());
		assertEquals(Material.AIR, world.getBlockAt(3, 1, 2).getType());
		Location saved = inside.getLocation();
		// Inside, who stood at (2,1,2), ends up at block (0,70,0); Outside at x=3 is left where it
		// was.
		assertEquals(List.of(0, 70, 0), List.of(saved.getBlockX(), saved.getBlockY(), saved.getBlockZ()));
		assertEquals(List.of("§6MatPit §7You were moved out of the pit.", "§6MatPit §eSand pit §7was filled by §aserver"),
				inside.getMessages());
		assertEquals(3, outside.getLocation().getBlockX());

		// A non-op holding only matpit.use may fill, and both "SAND" and "gravel" are accepted as
		// pit names.
		assertTrue(server.dispatchCommand(join("User", 50, 0, 50, false, "matpit.use"), "matpit gravel"));
		assertEquals(Material.GRAVEL, world.getBlockAt(5, 0, 0).getType());
		// Index 0 is the Sand broadcast, so index 1 is the Gravel one.
		assertEquals("§6MatPit §8Gravel pit §7was filled by §aUser", outside.getMessages().get(1));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void misconfiguredPitsReportAnErrorAndLaterPitsAreStillChecked() throws Exception {
		// The bundled config is loaded and only the Pits entries p1 to p4 are changed before being
		// written out.
		Map<String, Object> config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		Map<String, Map<String, Object>> pits = (Map<String, Map<String, Object>>) config.get("Pits");
		pits.get("p1").put("material", "NOSUCHBLOCK");
		pits.get("p2").put("region", "nosuchregion");
		// p3 takes the name sand, which a broken pit also has, so "matpit sand" must report that
		// error and still fill through p3.
		pits.get("p3").putAll(Map.of("name", "sand", "enabled", true, "region", "sandpit"));
		pits.get("p4").put("region", "sandpit");
		start(config);
		Player op = join("Op", 50, 0, 50, true);
		Player watcher = join("Watcher", 1, 0, 1, false);

		// Each false return makes the server add USAGE, giving one error and two usage lines,
		// while nothing is filled or broadcast.
		assertFalse(server.dispatchCommand(op, "matpit gravel"));
		assertFalse(server.dispatchCommand(op, "matpit pit4"));
		assertEquals(List.of("§cError: §fCheck Pit: §agravel§f (region/material are correct?)", USAGE, USAGE), op.getMessages());
		assertEquals(EMPTY, sandpit());
		assertEquals(List.of(), watcher.getMessages());

		assertTrue(server.dispatchCommand(op, "matpit sand"));
		// Index 3 comes after the error and the two usage lines above.
		assertEquals("§cError: §fCheck Pit: §asand§f (region/material are correct?)", op.getMessages().get(3));
		// Every sampled block is now STONE, so the fill went ahead despite the error.
		assertEquals(List.of(Material.STONE, Material.STONE, Material.STONE), sandpit());
		// Watcher stands inside sandpit, so index 0 is what it was sent for that and index 1 is
		// the broadcast naming Pit 3.
		assertTrue(watcher.getMessages().get(1).startsWith("§6MatPit §7Pit 3"));
	}
}

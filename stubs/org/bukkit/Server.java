// Stand-in for the Minecraft server (not rebuilt): one world, the WorldEdit/WorldGuard stand-ins,
// the plug-in named by plugin.yml, and a console that dispatches commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File folder;
	private final Map<String, World> worlds = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender() {
		public String getName() { return "CONSOLE"; }
		public boolean isOp() { return true; }
		public boolean hasPermission(String permission) { return true; }
		public void sendMessage(String message) { System.out.println(message); }
	};

	private Server(File folder) {
		this.folder = folder;
	}

	/** Starts a server on the folder and enables the plug-in that plugin.yml names. */
	public static Server start(File folder) throws Exception {
		Server server = new Server(folder);
		// Each start replaces the static server, whereas Bukkit.setServer throws once a server is
		// set.
		Bukkit.server = server;
		server.worlds.put("world", new World("world"));
		server.pluginManager.register("WorldEdit", new WorldEditPlugin());
		server.pluginManager.register("WorldGuard", new WorldGuardPlugin());
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		// A command without usage gets the text "null" as its usage here, so the plug-in command
		// still sends a line on false, where Bukkit sends nothing.
		description.getCommands().forEach((name, command) -> server.commands.put(name, new PluginCommand(name, "" + command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(server, description, new File(server.getPluginsFolder(), description.getName()));
		server.pluginManager.register(description.getName(), plugin);
		plugin.onEnable();
		return server;
	}

	/** The server folder is the argument ("." when none); console lines are read until "stop". */
	public static void main(String[] args) throws Exception {
		Server server = start(new File(args.length > 0 ? args[0] : "."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.dispatchCommand(server.getConsoleSender(), line);
		}
	}

	/** Runs the command's executor; when that returns false the sender gets the command's usage. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public File getPluginsFolder() {
		return new File(folder, "plugins");
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}

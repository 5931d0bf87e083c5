// Stand-in for Bukkit's plug-in command: hands the command to its executor, and shows the usage
// from plugin.yml when the executor returns false.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return done;
	}
}

// Stand-in for Bukkit's block types: those that MatPit and its default config name.
package org.bukkit;

public enum Material {
	AIR, BEDROCK, STONE, SAND, GRAVEL
}

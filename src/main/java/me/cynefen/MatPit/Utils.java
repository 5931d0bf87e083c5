/*
 * Supplies the chat strings used by the commands. Each static getter reads one config key and
 * converts '&' colour codes into Minecraft formatting codes. All getters go through the static
 * plugin field, which only the constructor sets. Calling any getter before a Utils instance exists
 * therefore fails on the null field.
 */
package me.cynefen.MatPit;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

public class Utils implements Listener{
	
/**
 * Shared by every static getter; each new instance overwrites it.
 */
static MatPit plugin;
	
	public Utils(MatPit plugin)
	{
		Utils.plugin = plugin;
	}
	
	public static String prefix()
	{
		// Text placed before broadcasts and teleport notices; "&6" in the config, for example,
		// becomes gold.
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix"));
	}
	
	/**
	 * Placed between the pit's display name and the sender name in the fill broadcast.
	 */
	public static String fill()
	{
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Fillbroadcast"));
	}


	public static String fillall()
	{
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Fillallbroadcast"));
	}

	
	public static String emptyall()
	{
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Emptyallbroadcast"));
	}
	
	/**
	 * Printed right after "(pitname)" in the help box shown for a bare /matpit.
	 */
	public static String info1()
	{
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Info"));
	}
	
	public static String info2()
	{
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Infoall"));
	}
	
	public static String info3()
	{
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Infoempty"));
	}
	
	/**
	 * Sent both for a bare /matpit and for one with a pit name when the sender lacks op and
	 * matpit.use.
	 */
	public static String noperm()
	{
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.NoPerm"));
	}
	
	/**
	 * Sent to each player that place() moves out of a pit before filling it.
	 */
	public static String saveteleport()
	{
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Saveteleport"));
	}
	
	//Pits
	public static String display1() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p1.displayname"));
	}
	
	/**
	 * Each displayN getter reads the display name of pit slot pN, and onCommand uses the one for
	 * the slot that filled.
	 */
	public static String display2() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p2.displayname"));
	}
	
	public static String display3() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p3.displayname"));
	}
	
	public static String display4() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p4.displayname"));
	}
	
	public static String display5() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p5.displayname"));
	}
	
	public static String display6() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p6.displayname"));
	}
	
	public static String display7() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p7.displayname"));
	}
	
	public static String display8() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p8.displayname"));
	}
}

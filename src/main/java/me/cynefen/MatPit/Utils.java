package me.cynefen.MatPit;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

public class Utils implements Listener{
	
/**
 * Static, so the accessors can be called without an instance. It is null until the constructor has
 * run once.
 */
static MatPit plugin;
	
	public Utils(MatPit plugin)
	{
		Utils.plugin = plugin;
	}
	
	/**
	 * Each accessor reads the config on every call, so a reloaded config takes effect without a
	 * restart. '&' codes in the stored text become chat colours.
	 */
	public static String prefix()
	{
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix"));
		return prefix;
	}
	
	public static String fill()
	{
		String fill = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Fillbroadcast"));
		return fill;
	}


	public static String fillall()
	{
		String fillall = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Fillallbroadcast"));
		return fillall;
	}

	
	public static String emptyall()
	{
		String emptyall = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Emptyallbroadcast"));
		return emptyall;
	}
	
	public static String info1()
	{
		String info1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Info"));
		return info1;
	}
	
	public static String info2()
	{
		String info2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Infoall"));
		return info2;
	}
	
	public static String info3()
	{
		String info3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Infoempty"));
		return info3;
	}
	
	public static String noperm()
	{
		String noperm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.NoPerm"));
		return noperm;
	}
	
	public static String saveteleport()
	{
		String saveteleport = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Saveteleport"));
		return saveteleport;
	}
	
	//Pits
	public static String display1() {
		String display1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p1.displayname"));
		return display1;
	}
	
	public static String display2() {
		String display2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p2.displayname"));
		return display2;
	}
	
	public static String display3() {
		String display3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p3.displayname"));
		return display3;
	}
	
	public static String display4() {
		String display4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p4.displayname"));
		return display4;
	}
	
	public static String display5() {
		String display5 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p5.displayname"));
		return display5;
	}
	
	public static String display6() {
		String display6 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p6.displayname"));
		return display6;
	}
	
	public static String display7() {
		// Reads the p7 key. The local name does not change which pit is read.
		String display6 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p7.displayname"));
		return display6;
	}
	
	public static String display8() {
		// Reads the p8 key, despite the local name.
		String display6 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Pits.p8.displayname"));
		return display6;
	}
}

// Stand-in for Bukkit's chat colours: the ones MatPit uses, written as '§' codes.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** Turns altChar followed by a colour or format code into a '§' code. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++) {
			if (chars[i] == altChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '\u00a7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}

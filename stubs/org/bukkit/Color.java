// Stand-in of the server API (Bukkit 1.8.8), not the real class: an RGB colour.
package org.bukkit;

public final class Color {

	public static final Color RED = new Color(0xFF0000);
	public static final Color BLUE = new Color(0x0000FF);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}

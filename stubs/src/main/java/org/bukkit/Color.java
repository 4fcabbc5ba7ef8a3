// Bukkit stand-in.
package org.bukkit;

public final class Color {

    /**
     * The components are ignored here, unlike Bukkit.
     */
    public static Color fromRGB(int red, int green, int blue) { return new Color(); }
}

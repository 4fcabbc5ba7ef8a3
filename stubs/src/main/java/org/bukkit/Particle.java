// Bukkit stand-in.
package org.bukkit;

public enum Particle {
    REDSTONE, END_ROD;

    public static class DustOptions {

        /**
         * Color and size are discarded here, unlike Bukkit.
         */
        public DustOptions(Color color, float size) { }
    }
}

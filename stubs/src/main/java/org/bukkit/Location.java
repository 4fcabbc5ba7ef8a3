// Bukkit stand-in.
package org.bukkit;

/**
 * Equality is identity here; Bukkit's Location compares world and coordinates.
 */
public class Location {

    public double x, y, z;

    public Location add(double x, double y, double z) {

        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public Location clone() { return new Location().add(x, y, z); }
}

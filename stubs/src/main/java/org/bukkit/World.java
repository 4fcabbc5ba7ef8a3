// Bukkit stand-in.
package org.bukkit;

import java.util.*;

public class World {

    public final Map<Location, Particle> particles = new LinkedHashMap<>();

    /**
     * Count, offsets, extra and data are ignored here; Bukkit spawns count particles.
     */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) { particles.put(location, particle); }

    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) { particles.put(location, particle); }
}

/*
 * Draws a spinning gold dust ring with three end-rod sparks above the online player with the most
 * lives. update is called once per tick, and the rotation and wave fields carry the animation
 * phase between calls.
 */
package me.yourname.manager;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class HaloEffect {

    private final LivesManager livesManager;

    /**
     * Angle in radians; it gains 4 degrees per call, so one full turn takes 90 calls, or 4.5
     * seconds at 20 ticks per second.
     */
    private double rotation = 0;
    private double wave = 0;

    public HaloEffect(LivesManager livesManager) {
        this.livesManager = livesManager;
    }

    public void update() {

        Player leader = getLeader();

        if (leader == null) {
            return;
        }

        if (!leader.isOnline()) {
            return;
        }

        rotation += Math.toRadians(4);
        // Resets to zero after a full turn, keeping the angle within one revolution.
        if (rotation >= Math.PI * 2) {
            rotation = 0;
        }

        wave += 0.12;
        // The wave value keeps growing, but its sine keeps the vertical bob within ±0.08 blocks.
        double yOffset = Math.sin(wave) * 0.08;

        // Sits 2.35 blocks above the leader's feet, which places the ring over the head.
        Location center = leader.getLocation().add(0, 2.35 + yOffset, 0);

        Particle.DustOptions gold =
                new Particle.DustOptions(Color.fromRGB(255, 215, 0), 1.2F);

        int points = 40;
        double radius = 0.42;

        for (int i = 0; i < points; i++) {

            // Spaces the 40 points 9 degrees apart and shifts them all by rotation, which makes
            // the ring turn.
            double angle = (2 * Math.PI / points) * i + rotation;

            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;

            leader.getWorld().spawnParticle(
                    Particle.REDSTONE,
                    center.clone().add(x, 0, z),
                    1,
                    0,0,0,
                    0,
                    gold
            );
        }

        for (int i = 0; i < 3; i++) {

            // The sparks turn twice as fast as the ring, sit 120 degrees apart on a 0.22 radius
            // and float 0.12 blocks higher.
            double angle = rotation * 2 + (Math.PI * 2 / 3) * i;

            double x = Math.cos(angle) * 0.22;
            double z = Math.sin(angle) * 0.22;

            leader.getWorld().spawnParticle(
                    Particle.END_ROD,
                    center.clone().add(x, 0.12, z),
                    1,
                    0,0,0,
                    0
            );
        }
    }

    private Player getLeader() {

        Player leader = null;
        // Starting at -1 lets any online player become leader even with 0 lives. Because the test
        // is a strict >, a tie keeps the player found first. The result is null only when nobody
        // is online.
        int maxLives = -1;

        for (Player player : Bukkit.getOnlinePlayers()) {

            int lives = livesManager.getLives(player);

            if (lives > maxLives) {
                maxLives = lives;
                leader = player;
            }
        }

        return leader;
    }
}

// Bukkit stand-in.
package org.bukkit.scoreboard;

public class Scoreboard {

    public Objective objective;

    /**
     * Reusing a name replaces the objective here; Bukkit throws.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) { return objective = new Objective(); }
}

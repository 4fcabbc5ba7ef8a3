// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {

    public final Map<Integer, String> lines = new HashMap<>();

    public void setDisplaySlot(DisplaySlot slot) { }

    /**
     * Keyed by score here, so equal scores overwrite each other; Bukkit keys scores by entry.
     */
    public Score getScore(String entry) { return score -> lines.put(score, entry); }
}

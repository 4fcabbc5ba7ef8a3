// Bukkit stand-in.
package org.bukkit;

import java.util.*;

public class BanList {

    public enum Type {
        NAME
    }

    private final Map<String, Date> expires = new HashMap<>();

    /**
     * Reason and source are dropped here; Bukkit stores them with the ban.
     */
    public void addBan(String target, String reason, Date expires, String source) { this.expires.put(target, expires); }

    public boolean isBanned(String target) { return expires.getOrDefault(target, new Date(0)).after(new Date()); }
}

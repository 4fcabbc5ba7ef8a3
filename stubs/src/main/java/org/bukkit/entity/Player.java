// Bukkit stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {

    public final Location location = new Location().add(10 * Bukkit.server.players.size(), 64, 0);
    public Player killer;
    public boolean online;
    public int kills;
    public Scoreboard scoreboard;

    public Player(String name) { super(name); }

    /**
     * Built from the name here; Bukkit uses the account's own UUID.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName().getBytes()); }

    public Player getKiller() { return killer; }

    public void kickPlayer(String message) {

        sendMessage(message);
        online = false;
    }

    public boolean isOnline() { return online; }

    public Location getLocation() { return location.clone(); }

    public World getWorld() { return Bukkit.server.world; }

    public int getStatistic(Statistic statistic) { return kills; }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
}

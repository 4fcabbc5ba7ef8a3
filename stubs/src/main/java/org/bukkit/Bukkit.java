// Bukkit stand-in.
package org.bukkit;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    public static Server server;

    public static Server getScheduler() { return server; }

    public static BanList getBanList(BanList.Type type) { return server.bans; }

    public static void broadcastMessage(String message) {

        server.console.sendMessage(message);
        getOnlinePlayers().forEach(player -> player.sendMessage(message));
    }

    public static List<Player> getOnlinePlayers() { return server.players.values().stream().filter(Player::isOnline).collect(Collectors.toList()); }

    public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }

    /**
     * Case-sensitive here; Bukkit's getPlayerExact ignores case.
     */
    public static Player getPlayerExact(String name) { return getOnlinePlayers().stream().filter(player -> player.getName().equals(name)).findAny().orElse(null); }
}

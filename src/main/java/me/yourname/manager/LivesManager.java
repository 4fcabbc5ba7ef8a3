/*
 * Keeps each player's lives in memory under their UUID string, loaded once from lives.yml in the
 * plugin data folder and written back only by save(), so changes made since the last save are lost
 * if it never runs.
 */
package me.yourname.manager;

import java.io.File;
import java.io.IOException;

import me.yourname.ThreeLives;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LivesManager {

    private final ThreeLives plugin;
    private final File file;
    private final YamlConfiguration data;

    public LivesManager(ThreeLives plugin) {

        this.plugin = plugin;
        file = new File(plugin.getDataFolder(), "lives.yml");
        data = YamlConfiguration.loadConfiguration(file);
    }

    public void createPlayer(Player player) {

        // Only an unknown UUID gets max-lives (3 if the key is absent), so a rejoining player
        // keeps the saved count.
        if (!data.contains(player.getUniqueId().toString())) {
            setLives(player, plugin.getConfig().getInt("max-lives", 3));
        }
    }

    public int getLives(Player player) {
        return data.getInt(player.getUniqueId().toString(), 0);
    }

    public void setLives(Player player, int lives) {
        data.set(player.getUniqueId().toString(), lives);
    }

    public void addLife(Player player) {
        setLives(player, getLives(player) + 1);
    }

    public void removeLife(Player player) {
        // Clamped at zero: 0 stays 0, never -1.
        setLives(player, Math.max(0, getLives(player) - 1));
    }

    public void save() {

        // A failed write is only logged, and the values in memory stay as they were.
        try {
            data.save(file);
        } catch (IOException e) {
            plugin.getLogger().severe("lives.yml: " + e.getMessage());
        }
    }
}

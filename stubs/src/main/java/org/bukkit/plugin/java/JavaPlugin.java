// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

    public final Map<String, Command> commands = new HashMap<>();
    public File dataFolder;
    private YamlConfiguration config;

    public abstract void onEnable();

    public abstract void onDisable();

    public void saveDefaultConfig() {

        dataFolder.mkdirs();
        try {
            Files.copy(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath());
        } catch (IOException e) {
            // config.yml is there already
        }
    }

    public YamlConfiguration getConfig() {

        if (config == null) {
            // No defaults from the jar's config.yml are attached here, unlike Bukkit, so missing
            // keys fall back to the caller's default.
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public File getDataFolder() { return dataFolder; }

    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }

    public Server getServer() { return Bukkit.server; }

    public Command getCommand(String name) { return commands.get(name); }
}

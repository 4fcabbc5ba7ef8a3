/*
 * Bukkit plugin entry point. It builds the lives manager, the sidebar and the halo, registers the
 * join and death listeners and the lives command, and drives the sidebar and halo from repeating
 * scheduler tasks. The manager is created first because the halo takes it in its constructor. On
 * shutdown, the manager's save runs if it was created.
 */
package me.yourname;

import me.yourname.command.LivesCommand;
import me.yourname.listener.DeathListener;
import me.yourname.listener.JoinListener;
import me.yourname.manager.HaloEffect;
import me.yourname.manager.LivesManager;
import me.yourname.manager.LivesScoreboard;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ThreeLives extends JavaPlugin {

    /**
     * Static handle that is set during onEnable, so code without a plugin reference can reach it;
     * it stays null until then.
     */
    private static ThreeLives instance;
    private LivesManager livesManager;
    private LivesScoreboard scoreboard;
    private HaloEffect haloEffect;

    @Override
    public void onEnable() {

        instance = this;

        // Copies the bundled config.yml only when none exists yet, so the getConfig lookups
        // elsewhere read a real file.
        saveDefaultConfig();

        livesManager = new LivesManager(this);
        scoreboard = new LivesScoreboard(this);
        haloEffect = new HaloEffect(livesManager);

        getServer().getPluginManager().registerEvents(new JoinListener(this), this);
        getServer().getPluginManager().registerEvents(new DeathListener(this, livesManager), this);

        LivesCommand livesCommand = new LivesCommand(this);
        // getCommand returns null when plugin.yml does not declare the command; this guard skips
        // the wiring instead of throwing.
        if (getCommand("lives") != null) {
            getCommand("lives").setExecutor(livesCommand);
            getCommand("lives").setTabCompleter(livesCommand);
        }

        // Periods are in ticks. The sidebar refreshes every 20 ticks, once a second at the normal
        // rate, while the halo redraws every tick so its rotation stays smooth.
        Bukkit.getScheduler().runTaskTimer(this, scoreboard::updateAll, 20L, 20L);
        Bukkit.getScheduler().runTaskTimer(this, haloEffect::update, 1L, 1L);

        getLogger().info("====================================");
        getLogger().info("   ThreeLives \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0437\u0430\u043f\u0443\u0449\u0435\u043d!");
        getLogger().info("   \u0412\u0435\u0440\u0441\u0438\u044f: 1.16.5");
        getLogger().info("====================================");
    }

    @Override
    public void onDisable() {

        if (livesManager != null) {
            livesManager.save();
        }

        getLogger().info("ThreeLives \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d!");
    }

    public static ThreeLives getInstance() {
        return instance;
    }

    public LivesManager getLivesManager() {
        return livesManager;
    }

    public LivesScoreboard getScoreboard() {
        return scoreboard;
    }

    public LivesScoreboard getLivesScoreboard() {
        return scoreboard;
    }

    public HaloEffect getHaloEffect() {
        return haloEffect;
    }
}

/*
 * On join, it registers the player with the lives manager. If the player is not name-banned but
 * has zero or fewer lives, it resets them to max-lives (default 3). It then rebuilds the player's
 * sidebar.
 */
package me.yourname.listener;

import me.yourname.ThreeLives;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    private final ThreeLives plugin;

    public JoinListener(ThreeLives plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {

        Player player = event.getPlayer();

        plugin.getLivesManager().createPlayer(player);

        // A player whose death ban has expired is no longer on the ban list, so this is where
        // their lives are restored after the ban.
        if (!Bukkit.getBanList(BanList.Type.NAME).isBanned(player.getName())) {
            if (plugin.getLivesManager().getLives(player) <= 0) {
                plugin.getLivesManager().setLives(player, plugin.getConfig().getInt("max-lives", 3));
                player.sendMessage("\u00a7a\u2764 \u0412\u0430\u0448\u0438 \u0436\u0438\u0437\u043d\u0438 \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u044b!");
            }
        }

        plugin.getScoreboard().update(player);
    }
}

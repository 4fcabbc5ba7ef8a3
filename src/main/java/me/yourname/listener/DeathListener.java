/*
 * Takes one life from a player on death. When the count falls to zero or below, it gives the
 * killer a life if a player made the kill, bans and kicks the victim for ban-days, and tells
 * everyone. Otherwise it sends the victim their remaining count. In both cases it then rebuilds
 * the victim's sidebar.
 */
package me.yourname.listener;

import java.util.Date;

import me.yourname.ThreeLives;
import me.yourname.manager.LivesManager;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

    private final ThreeLives plugin;
    private final LivesManager livesManager;

    public DeathListener(ThreeLives plugin, LivesManager livesManager) {
        this.plugin = plugin;
        this.livesManager = livesManager;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {

        // getKiller is null when no player caused the death, for example a fall or a mob.
        Player victim = event.getEntity();
        Player killer = victim.getKiller();

        // The manager's createPlayer call comes before every read or change of a player's lives
        // here, and the same is done for the killer below.
        livesManager.createPlayer(victim);

        // Снимаем жизнь
        livesManager.removeLife(victim);

        int remainingLives = livesManager.getLives(victim);

        // The check uses <= rather than ==, so a count that was already at or below zero also
        // leads to the ban.
        if (remainingLives <= 0) {

            // Создаём у убийцы запись, если её нет
            if (killer != null) {
                livesManager.createPlayer(killer);
            }

            // Убийца получает жизнь
            if (killer != null) {
                livesManager.addLife(killer);
                killer.sendMessage("\u00a76\ud83d\udc51 \u0422\u044b \u0437\u0430\u0431\u0440\u0430\u043b \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u044e\u044e \u0436\u0438\u0437\u043d\u044c \u0438\u0433\u0440\u043e\u043a\u0430 \u00a7e" + victim.getName() + "\u00a76! +1 \u0436\u0438\u0437\u043d\u044c");
                // Refreshes the killer's sidebar at once instead of waiting up to a second for the
                // plugin's timer.
                plugin.getScoreboard().update(killer);
            }

            banPlayer(victim);

            // Uses the same key and default of 3 as banPlayer, so the days in the broadcast match
            // the ban length.
            int banDays = plugin.getConfig().getInt("ban-days", 3);
            Bukkit.broadcastMessage("\u00a7c\u0418\u0433\u0440\u043e\u043a \u00a7e" + victim.getName() + " \u00a7c\u043f\u043e\u0442\u0440\u0430\u0442\u0438\u043b \u0432\u0441\u0435 \u0436\u0438\u0437\u043d\u0438 \u0438 \u0437\u0430\u0431\u0430\u043d\u0435\u043d \u043d\u0430 \u00a7e" + banDays + " \u00a7c\u0434\u043d.");

        } else {

            victim.sendMessage("\u00a7c\u2764 \u0422\u044b \u043f\u043e\u0442\u0435\u0440\u044f\u043b \u0436\u0438\u0437\u043d\u044c!");
            victim.sendMessage("\u00a77\u041e\u0441\u0442\u0430\u043b\u043e\u0441\u044c \u0436\u0438\u0437\u043d\u0435\u0439: \u00a7e" + remainingLives);
        }

        // Обновляем скорборд жертве
        plugin.getScoreboard().update(victim);
    }

    private void banPlayer(Player player) {

        int banDays = plugin.getConfig().getInt("ban-days", 3);
        // Converts days to milliseconds; the default 3 gives 3 × 24 × 60 × 60 × 1000 = 259,200,000
        // ms. The 24L turns the product into a long before it can grow large.
        long banTime = banDays * 24L * 60L * 60L * 1000L;
        Date expire = new Date(System.currentTimeMillis() + banTime);

        // Adds a name ban with an expiry date; the ban list stops treating the player as banned
        // after that date, and "ThreeLives" is recorded as the source.
        Bukkit.getBanList(BanList.Type.NAME).addBan(player.getName(), "\u0422\u044b \u043f\u043e\u0442\u0435\u0440\u044f\u043b \u0432\u0441\u0435 \u0436\u0438\u0437\u043d\u0438!", expire, "ThreeLives");

        // The ban is added before the kick, so a reconnect is refused by the ban list.
        player.kickPlayer("\u00a7c\u0422\u044b \u043f\u043e\u0442\u0435\u0440\u044f\u043b \u0432\u0441\u0435 \u0436\u0438\u0437\u043d\u0438!\n\n\u00a77\u0411\u0430\u043d: \u00a7e" + banDays + " \u0434\u043d\u0435\u0439");
    }
}

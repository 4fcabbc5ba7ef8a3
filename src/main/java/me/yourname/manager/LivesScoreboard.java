/*
 * Gives each player a fresh sidebar showing their lives, player kills and the online count.
 * updateAll repeats this for every online player and is run once a second by the plugin's timer.
 */
package me.yourname.manager;

import me.yourname.ThreeLives;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class LivesScoreboard {

    private final ThreeLives plugin;

    public LivesScoreboard(ThreeLives plugin) {
        this.plugin = plugin;
    }

    @SuppressWarnings("deprecation")
    public void update(Player player) {

        ScoreboardManager manager = Bukkit.getScoreboardManager();

        // getScoreboardManager can return null before the first world has loaded; in that case
        // nothing is shown.
        if (manager == null) {
            return;
        }

        // Building a new board on each call replaces the old one completely, so outdated lines
        // never stay behind.
        Scoreboard board = manager.getNewScoreboard();

        Objective objective = board.registerNewObjective("lives", "dummy", "\u00a76\u00a7lThreeLives");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);

        int lives = plugin.getLivesManager().getLives(player);

        // The sidebar orders lines by descending score, so 7 down to 1 fixes the order from top to
        // bottom. Entry names must be distinct, which is why the blank lines use one and two
        // spaces.
        objective.getScore(" ").setScore(7);

        objective.getScore("\u00a7c\u2764 \u0416\u0438\u0437\u043d\u0438: \u00a7f" + lives).setScore(6);

        objective.getScore("\u00a7e\u2620 \u0423\u0431\u0438\u0439\u0441\u0442\u0432\u0430: \u00a7f" + player.getStatistic(Statistic.PLAYER_KILLS)).setScore(5);

        objective.getScore("\u00a7a\ud83d\udc65 \u041e\u043d\u043b\u0430\u0439\u043d: \u00a7f" + Bukkit.getOnlinePlayers().size()).setScore(4);

        objective.getScore("  ").setScore(3);

        objective.getScore("\u00a77\u0410\u0432\u0442\u043e\u0440: SampleAuthor").setScore(2);

        objective.getScore("\u00a78----------------").setScore(1);

        player.setScoreboard(board);
    }

    public void updateAll() {

        for (Player player : Bukkit.getOnlinePlayers()) {
            update(player);
        }
    }
}

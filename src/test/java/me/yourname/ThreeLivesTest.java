/*
 * Drives the plugin through the stub server's console lines: each test starts with Alice and Bob
 * joined in a fresh temporary folder, sends join, die, tick and command lines, and checks lives,
 * messages, bans, sidebar lines and particles.
 */
package me.yourname;

import static org.junit.Assert.*;

import java.util.*;

import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ThreeLivesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;

    @Before
    public void start() throws Exception {

        server = new Server(folder.getRoot());
        run("join Alice", "join Bob");
    }

    private void run(String... lines) throws Exception {

        for (String line : lines) {
            server.run(line);
        }
    }

    private Player player(String name) {
        return server.players.get(name);
    }

    private int lives(String name) {
        return ThreeLives.getInstance().getLivesManager().getLives(player(name));
    }

    @Test
    public void joinGivesMaxLivesAndRestoresThemAfterTheBan() throws Exception {

        assertEquals(3, lives("Alice"));
        ThreeLives.getInstance().getConfig().set("ban-days", 0);
        // With ban-days 0 the ban from the third death has already run out, so this join goes
        // through and the count must be back at 3.
        run("die Alice", "die Alice", "die Alice", "join Alice");
        assertEquals(3, lives("Alice"));
        assertTrue(player("Alice").messages.get(5).startsWith("\u00a7a"));
    }

    @Test
    public void deathCostsALifeAndTheLastBansAndRewardsTheKiller() throws Exception {

        run("die Alice Bob");
        assertTrue(player("Alice").messages.get(1).endsWith("2"));
        // Bob's third kill ends Alice's lives: she is kicked, the join is refused by the ban, and
        // Bob's reward takes him from 3 to 4.
        run("die Alice Bob", "die Alice Bob", "join Alice");
        assertEquals(4, lives("Bob"));
        assertFalse(player("Alice").isOnline());
        assertTrue(server.console.messages.get(0).contains("Alice"));
        // Bob starts from 4, so the fourth death empties him and the fifth must leave the count at
        // 0, not below.
        run("die Bob", "die Bob", "die Bob", "die Bob", "die Bob");
        assertTrue(server.bans.isBanned("Bob") && lives("Bob") == 0);
    }

    @Test
    public void sidebarShowsLivesKillsAndOnlineEverySecond() throws Exception {

        run("die Alice Bob", "tick 20");
        Map<Integer, String> lines = player("Bob").scoreboard.objective.lines;
        // Lines are keyed by score: 6 holds Bob's 3 lives, 5 his 1 kill, 4 the 2 players online.
        assertTrue(lines.get(6).endsWith("3") && lines.get(5).endsWith("1") && lines.get(4).endsWith("2"));
    }

    @Test
    public void haloTurnsAboveThePlayerWithMostLives() throws Exception {

        run("die Alice", "tick");
        // Bob (3 lives) leads Alice (2); having joined second he stands at x 10 and Alice at 0, so
        // the 0.5 tolerance rejects any particle placed over her.
        assertEquals(43, server.world.particles.size());
        server.world.particles.forEach((location, particle) -> assertEquals(player("Bob").location.x, location.x, 0.5));
        assertEquals(3, Collections.frequency(server.world.particles.values(), Particle.END_ROD));
    }

    @Test
    public void livesCommandTellsLives() throws Exception {

        run("cmd Alice lives", "cmd Bob lives Alice", "lives Nobody", "lives");
        assertEquals(player("Alice").messages, player("Bob").messages);
        assertTrue(player("Bob").messages.get(0).endsWith("Alice\u00a77: \u00a7e3"));
        // The console's "lives Nobody" gives the error first, then the bare "lives" returns false
        // and gets the usage with <command> replaced.
        assertTrue(server.console.messages.get(0).startsWith("\u00a7c") && server.console.messages.get(1).startsWith("/lives"));
        assertEquals(Arrays.asList("Alice"), server.plugin.getCommand("lives").tabCompleter.onTabComplete(server.console, null, "lives", new String[] {"A"}));
    }

    @Test
    public void livesSurviveARestart() throws Exception {

        run("die Alice");
        server.plugin.onDisable();
        server = new Server(folder.getRoot());
        run("join Alice");
        // 2, not the 3 a new player gets, so the count from before the restart must be read back
        // from the same folder.
        assertEquals(2, lives("Alice"));
    }
}

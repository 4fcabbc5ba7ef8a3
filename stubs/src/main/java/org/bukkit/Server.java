// Stand-in of the Minecraft server, run from its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final Map<String, Player> players = new LinkedHashMap<>();
    public final CommandSender console = new CommandSender("CONSOLE");
    public final BanList bans = new BanList();
    public final World world = new World();
    public final JavaPlugin plugin;
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private long ticks;

    public Server(File pluginsFolder) throws Exception {

        // Bukkit.setServer refuses a second server; here each new Server replaces the static one.
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, properties) -> plugin.commands.put(name, new Command(properties.get("usage"))));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {

        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            server.run(line);
        }
        server.plugin.onDisable();
    }

    public void run(String line) throws Exception {

        String[] words = line.split(" ");
        CommandSender sender = console;
        switch (words[0]) {
            case "join":
                if (bans.isBanned(words[1])) {
                    System.out.println(words[1] + " is banned");
                    return;
                }
                Player player = players.computeIfAbsent(words[1], Player::new);
                player.online = true;
                fire(new PlayerJoinEvent(player));
                break;
            case "die":
                Player victim = players.get(words[1]);
                // A death here only sets the killer and bumps its kills: no health or respawn, and
                // offline players can die too.
                victim.killer = words.length > 2 ? players.get(words[2]) : null;
                if (victim.killer != null) {
                    victim.killer.kills++;
                }
                fire(new PlayerDeathEvent(victim));
                break;
            case "tick":
                for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                    ticks++;
                    tasks.forEach(Runnable::run);
                }
                break;
            case "cmd":
                sender = players.get(words[1]);
                words = Arrays.copyOfRange(words, 2, words.length);
                // falls through: the player types the command
            default:
                Command command = plugin.getCommand(words[0]);
                if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(command.usage.replace("<command>", words[0]));
                }
        }
    }

    private void fire(Object event) throws Exception {

        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in listener registration order; Bukkit's event priority plays no
                // part here.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Returns nothing here; Bukkit returns a BukkitTask that can be cancelled.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {

        long first = ticks + delay;
        tasks.add(() -> {
            if (ticks >= first && (ticks - first) % period == 0) {
                task.run();
            }
        });
    }
}

/*
 * Reports lives: a player with no argument gets their own count, anyone naming an online player
 * gets that player's count from the lives manager, and tab completion suggests online names.
 */
package me.yourname.command;

import java.util.List;
import java.util.stream.Collectors;

import me.yourname.ThreeLives;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class LivesCommand implements CommandExecutor, TabCompleter {

    private final ThreeLives plugin;

    public LivesCommand(ThreeLives plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The console cannot mean itself, so it returns false and Bukkit answers with the
        // command's usage text.
        if (args.length == 0 && !(sender instanceof Player)) {
            return false;
        }

        Player target = args.length == 0 ? (Player) sender : Bukkit.getPlayerExact(args[0]);

        // Only a given name can miss here, because the no-argument case casts a non-null sender,
        // so args[0] exists; names after the first are ignored.
        if (target == null) {
            sender.sendMessage("\u00a7c\u0418\u0433\u0440\u043e\u043a \u043d\u0435 \u0432 \u0441\u0435\u0442\u0438: " + args[0]);
            return true;
        }

        sender.sendMessage("\u00a77\u0416\u0438\u0437\u043d\u0438 \u00a7e" + target.getName() + "\u00a77: \u00a7e" + plugin.getLivesManager().getLives(target));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Case-sensitive prefix match on the first argument only: with "A" and players Alice and
        // Bob it gives [Alice], and any later argument position gets an empty list.
        return Bukkit.getOnlinePlayers().stream()
                .map(Player::getName)
                .filter(name -> args.length == 1 && name.startsWith(args[0]))
                .collect(Collectors.toList());
    }
}

// Bukkit stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {

    public final List<String> messages = new ArrayList<>();
    private final String name;

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }

    public void sendMessage(String message) {

        messages.add(message);
        System.out.println(name + " <- " + message);
    }
}

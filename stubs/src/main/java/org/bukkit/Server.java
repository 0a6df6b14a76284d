// Stand-in of a Minecraft server: loads one plug-in by its plugin.yml and plays typed players' actions, one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface a plugin never builds; this class instead loads one plugin and
 * replays text lines as player actions.
 */
public class Server {
    private final PrintStream out;
    private final File plugins;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final List<String> commands = new ArrayList<>();
    private JavaPlugin plugin;
    public Server(PrintStream out, File plugins){this.out = out;this.plugins = plugins;}
    public PluginManager getPluginManager(){return pluginManager;}
    public OfflinePlayer getOfflinePlayer(String name){return players.getOrDefault(name, new Player(name, false, out));}

    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, String> yml = new HashMap<>();
        // Reads only unindented key: value pairs and two-space-indented command names from
        // plugin.yml, far less than Bukkit parses.
        for (String line : new String(loader.getResourceAsStream("plugin.yml").readAllBytes()).split("\r?\n")) {
            String[] pair = line.trim().split(": *", 2);
            if (!line.startsWith(" ") && pair.length == 2) yml.put(pair[0], pair[1]);
            if (line.matches("  \\w+:")) commands.add(pair[0]);
        }
        plugin = (JavaPlugin) loader.loadClass(yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(plugins, yml.get("name")));
        plugin.onLoad();
        plugin.onEnable();
        return plugin;
    }

    public void play(String line) throws Exception {
        String[] words = line.split(" ");
        String name = words[0], action = words[1];
        if (action.equals("join")) players.put(name, new Player(name, words.length > 2 && words[2].equals("op"), out));
        Player player = players.get(name);
        Event event;
        switch (action) {
            case "join" -> {
                // Prints the join message even when it is null, where Bukkit broadcasts nothing
                // for a null message.
                out.println(pluginManager.callEvent(new PlayerJoinEvent(player)).getJoinMessage());
                return;
            }
            case "quit" -> event = new PlayerQuitEvent(players.remove(name));
            case "fly" -> {
                player.setFlying(!player.isFlying());
                event = new PlayerMoveEvent(player);
            }
            case "move" -> event = new PlayerMoveEvent(player);
            case "pickup" -> event = new PlayerPickupItemEvent(player);
            case "drop" -> event = new PlayerDropItemEvent(player);
            case "damage" -> event = new BlockDamageEvent(player);
            default -> event = new PlayerCommandPreprocessEvent(player, line.substring(name.length() + 1));
        }
        if (pluginManager.callEvent(event).isCancelled()) out.println(name + " " + action + " cancelled");
        else if (action.startsWith("/")) {
            String command = action.substring(1).toLowerCase();
            if (!commands.contains(command)) player.sendMessage("Unknown command " + action);
            else if (!plugin.onCommand(player, new Command(command), command, Arrays.copyOfRange(words, 2, words.length))) player.sendMessage("/" + command);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out, new File("plugins"));
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            try {
                if (!line.isBlank()) server.play(line);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        plugin.onDisable();
    }
}

// Bukkit API stand-in: the server and its start.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    static final Bukkit server = new Bukkit();
    public static final List<Player> players = new ArrayList<>();
    static final Map<String, World> worlds = new LinkedHashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static final List<Runnable> tasks = new ArrayList<>();

    public static Bukkit getServer() { return server; }
    public static Bukkit getConsoleSender() { return server; }
    public static Bukkit getPluginManager() { return server; }
    public static Bukkit getScheduler() { return server; }
    public static World getWorld(String name) { return worlds.get(name); }
    public static Collection<World> getWorlds() { return worlds.values(); }
    public List<Player> getOnlinePlayers() { return players; }
    public void sendMessage(String message) { System.out.println(message); }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Delay and period are ignored: the task runs only when tick() is called, once per call,
     * unlike Bukkit's timed scheduler.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.add(task); }
    /**
     * Clears every task, not just this plugin's as Bukkit does.
     */
    public void cancelTasks(JavaPlugin plugin) { tasks.clear(); }

    public static void callEvent(Object event) throws Exception {
        // Every @EventHandler method gets the event whatever its parameter type, unlike Bukkit,
        // which matches handlers by event type.
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getDeclaredMethods())
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                }
    }

    public static void tick() {
        for (Runnable task : tasks)
            task.run();
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        World world = new World("world");
        world.getBlockAt(0, 64, 0).type = Material.OAK_LEAVES;
        Player player = new Player(new Location(world, 0, 65, 0));
        player.sneaking = true;
        callEvent(new PlayerMoveEvent(player, player.getLocation(), new Location(world, 0, 65, 0)));
        System.out.println(player.getLocation().y);
        tick();
        System.out.println(world.getLoadedChunks().length);
        plugin.onDisable();
    }
}

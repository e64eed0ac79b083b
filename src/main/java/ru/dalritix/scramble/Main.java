/*
 * Boots the plugin: stores its instance in a static field, registers the movement listener and
 * starts a repeating task; on disable it cancels that task.
 */
package ru.dalritix.scramble;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.dalritix.scramble.listener.PlayerListener;
import ru.dalritix.scramble.listener.ReduceListener;

public class Main extends JavaPlugin {

    public static Main javaPlugin;

    @Override
    public void onEnable() {
        javaPlugin = this;
        Bukkit.getConsoleSender().sendMessage("§eScramble successfully loaded!");
        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
        // Delay 0 and period 1 run the check every server tick on the main thread, with a new
        // ReduceListener each time.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, () -> {
            new ReduceListener().run();
        }, 0L, 1L);
    }

    @Override
    public void onDisable() {
        try {
            Bukkit.getScheduler().cancelTasks(this);
        } catch (Throwable e) {
        }
    }

}

/*
 * When no player is online, unloads every loaded chunk of every world with saving, calls
 * System.gc, then sleeps one second; with players online it does nothing.
 */
package ru.dalritix.scramble.listener;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;

public class ReduceListener implements Runnable {
    @Override
    public void run() {
        if (Bukkit.getServer().getOnlinePlayers().size() == 0) {
            Iterator<World> worlds = Bukkit.getWorlds().iterator();

            while(worlds.hasNext()) {
                World world = worlds.next();
                Chunk[] chunks = world.getLoadedChunks();
                int loadedChunks = chunks.length;

                for(int i = 0; i < loadedChunks; ++i) {
                    Chunk chunk = chunks[i];
                    chunk.unload(true);
                }
            }

            System.gc();

            try {
                // Main schedules this synchronously, so the sleep holds the server thread for one
                // second on each run with no players online.
                Thread.sleep(1000L);
            } catch (Exception e) {
            }
        }
    }
}

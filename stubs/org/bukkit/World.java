// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Chunk> chunks = new HashMap<>();

    public World(String name) {
        this.name = name;
        Bukkit.worlds.put(name, this);
    }

    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) {
        // Unloading ignores save and just drops the chunk from the loaded map.
        chunks.computeIfAbsent(Arrays.asList(x >> 4, z >> 4), key -> save -> chunks.remove(key));
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block());
    }

    public Chunk[] getLoadedChunks() { return chunks.values().toArray(new Chunk[0]); }
}

// Bukkit API stand-in.
package org.bukkit;

public interface Chunk {
    void unload(boolean save);
}

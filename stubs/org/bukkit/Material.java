// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES, JUNGLE_LEAVES, ACACIA_LEAVES, DARK_OAK_LEAVES
}

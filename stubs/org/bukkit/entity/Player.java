// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Player {
    private Location location;
    public boolean sneaking;
    public float fallDistance;
    public Vector velocity;

    public Player(Location location) { this.location = location; }
    public Location getLocation() { return location; }
    public boolean isSneaking() { return sneaking; }
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(sound); }
    /**
     * Just replaces the location: no teleport event and no boolean result, unlike Bukkit.
     */
    public void teleport(Location location) { this.location = location; }
    public void setFallDistance(float fallDistance) { this.fallDistance = fallDistance; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
}

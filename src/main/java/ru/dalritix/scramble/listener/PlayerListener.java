/*
 * Lets a sneaking player sink into and climb up leaf blocks. Two handlers react to every
 * PlayerMoveEvent: one checks the block underfoot and teleports the player downward, the other
 * turns the facing yaw into a neighbouring block offset and gives an upward push if that block is
 * leaves. Neither keeps state between events.
 */
package ru.dalritix.scramble.listener;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class PlayerListener implements Listener {


    @EventHandler
    private void onMoveLeaves(PlayerMoveEvent e) {
        Player player = e.getPlayer();

        Location loc = player.getLocation();

        // Reads the block one below the player's block position, the one being stood on.
        Material type = Bukkit.getWorld(loc.getWorld().getName())
                .getBlockAt(loc.getBlockX(), loc.getBlockY() - 1, loc.getBlockZ()).getType();

        if (type.equals(Material.OAK_LEAVES) || type.equals(Material.BIRCH_LEAVES)
                || type.equals(Material.JUNGLE_LEAVES) || type.equals(Material.ACACIA_LEAVES)
                || type.equals(Material.DARK_OAK_LEAVES) || type.equals(Material.SPRUCE_LEAVES)) {

            // The body runs for i = 1 and 2, so the sound, teleport and fall-distance steps happen
            // twice per event.
            for (int i = 1; i < 3; i++)
                if (player.isSneaking()) {
                    Location newLoc = e.getTo();
                    newLoc.setPitch(newLoc.getPitch());
                    newLoc.setYaw(newLoc.getYaw());

                    newLoc.add(0.0D, -0.3D, 0.0D);
                    e.setFrom(newLoc);
                    player.playSound(player.getLocation(), Sound.BLOCK_GRASS_STEP, 10.0F, 1.0F);
                    player.teleport(newLoc);
                    player.setFallDistance(3.0F);
                }
        }

    }

    @EventHandler
    private void onScramble(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // Yaw is folded into 0 to 360 so the sector tests below can use plain bounds; for example
        // -90 becomes 270, which falls in 257 to 318 and picks the x + 1 neighbour.
        float yaw = normalizeAngle(p.getLocation().getYaw());
        normalizeAngle(p.getLocation().getPitch());
        Location loc = e.getPlayer().getLocation();

        if (yaw > 315.0D || yaw < 45.0D) {
            climb(p, loc, 0, 1);
        }
        if (yaw > 140.0D && yaw < 238.0D) {
            climb(p, loc, 0, -1);
        }
        if (yaw > 44.0D && yaw < 135.0D) {
            climb(p, loc, -1, 0);

        }
        if (yaw > 257.0D && yaw < 318.0D)
            climb(p, loc, 1, 0);
    }

    /**
     * Values already within 0 to 360 are returned unchanged; others step by 360 until in range, so
     * 725 becomes 365 and then 5.
     */
    private float normalizeAngle(float yaw) {
        if ((yaw <= 360.0F) && (yaw >= 0.0F))
            return yaw;
        while (true) {
            if ((yaw <= 360.0F) && (yaw >= 0.0F)) {
                return yaw;
            }
            if (yaw > 360.0F) {
                yaw -= 360.0F;
            }
            if (yaw < 0.0F)
                yaw += 360.0F;
        }
    }

    /**
     * Checks the block at the player's own height, shifted by x and z; if it is one of the six
     * leaf types and the player sneaks, a velocity of 0.1 upward lifts them and fall distance is
     * set to 1.
     */
    private void climb(Player p, Location loc, int x, int z) {
        Block b = Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(loc.getBlockX() + x, loc.getBlockY(), loc.getBlockZ() + z);
        if (((b.getType().equals(Material.OAK_LEAVES)) || (b.getType().equals(Material.BIRCH_LEAVES))
                || (b.getType().equals(Material.JUNGLE_LEAVES)) || (b.getType().equals(Material.ACACIA_LEAVES))
                || (b.getType().equals(Material.DARK_OAK_LEAVES)) || (b.getType().equals(Material.SPRUCE_LEAVES))) && p.isSneaking()) {
            p.playSound(p.getLocation(), Sound.BLOCK_GRASS_STEP, 10.0F, 1.0F);
            p.setFallDistance(1.0F);
            p.setVelocity(new Vector(0.0D, 0.1D, 0.0D));
        }
    }


}

/*
 * Exercises Main through the Bukkit stubs: each test touches blocks in a shared world, fires a
 * move event or a scheduler tick, and checks the player's position, fall distance, velocity or
 * loaded chunk count. The world and the stubs' player, listener and task lists are static, so
 * state carries between tests.
 */
package ru.dalritix.scramble;

import static org.junit.Assert.assertEquals;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Test;

public class MainTest {
    private static final World world = new World("world");

    static {
        new Main().onEnable();
    }

    private static Player move(int x, float yaw, boolean sneaking) throws Exception {
        Player player = new Player(new Location(world, x, 65, 0));
        player.getLocation().setYaw(yaw);
        player.sneaking = sneaking;
        Bukkit.callEvent(new PlayerMoveEvent(player, player.getLocation(), new Location(world, x, 65, 0)));
        return player;
    }

    @Test
    public void sneakingPlayerSinksThroughLeaves() throws Exception {
        world.getBlockAt(0, 64, 0).type = Material.OAK_LEAVES;
        Player player = move(0, 0, true);
        assertEquals(64.4, player.getLocation().y, 1e-9);
        assertEquals(3, player.fallDistance, 0);
        // Same leaves below, so only sneaking differs.
        assertEquals(65, move(0, 0, false).getLocation().y, 0);
    }

    @Test
    public void sneakingPlayerClimbsFacedLeaves() throws Exception {
        world.getBlockAt(11, 65, 0).type = Material.OAK_LEAVES;
        assertEquals(0.1, move(10, -90, true).velocity.y, 0);
    }

    @Test
    public void emptyServerUnloadsChunks() {
        world.getBlockAt(0, 0, 0);
        Bukkit.players.add(new Player(null));
        Bukkit.tick();
        // Blocks at x 0 to 11 all map to chunk (0, 0), since 11 >> 4 is 0, so the count is 1
        // whatever order the tests run in.
        assertEquals(1, world.getLoadedChunks().length);
        Bukkit.players.clear();
        Bukkit.tick();
        assertEquals(0, world.getLoadedChunks().length);
        Main.javaPlugin.onDisable();
        world.getBlockAt(0, 0, 0);
        Bukkit.tick();
        assertEquals(1, world.getLoadedChunks().length);
    }
}

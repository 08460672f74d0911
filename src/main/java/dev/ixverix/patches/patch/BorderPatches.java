package dev.ixverix.patches.patch;

import dev.ixverix.borderpatches.utils.chat.Chat;

import org.bukkit.Location;
import org.bukkit.WorldBorder;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Each handler is gated by its own Patches.* flag. The flag is read on every event, so a config
 * reload applies without re-registering.
 */
public class BorderPatches implements Listener {

    public dev.ixverix.borderpatches.BorderPatches plugin;

    // Setup variable
    public BorderPatches(dev.ixverix.borderpatches.BorderPatches plugin) {
        this.plugin = plugin;
    }

    /**
     * Tests the block the liquid flows from, not event.getToBlock().
     */
    @EventHandler
    public void onFlow(BlockFromToEvent event) {
        // Variables
        Block block = event.getBlock();

        // Check if config has it enabled
        if (plugin.getConfig().getBoolean("Patches.water-flow")) {
            // Check if the location is outside the border
            if (isOutside(block, false)) {
                // Cancel the flow
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onTeleport(EntityTeleportEvent event) {
        // To location
        Location location = event.getTo();

        // Null checking
        if (location == null) {
            // With no destination there is nothing to test against the border.
            return;
        }

        // Check if config has it enabled
        if (plugin.getConfig().getBoolean("Patches.entity-teleport")) {
            // Checking if the to location of the teleportation event is outside the border
            if (isOutside(location, false)) {
                // Cancel teleport
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onChange(EntityChangeBlockEvent event) {
        // Only falling blocks are checked, so block changes by other entities are never cancelled
        // here.
        if (event.getEntity() instanceof FallingBlock) {
            // Variables
            Block block = event.getBlock();

            // Check if config has it enabled
            if (plugin.getConfig().getBoolean("Patches.block-changes")) {
                // Check if the location is outside the border
                if (isOutside(block, false)) {
                    // Cancel the block change
                    event.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        // Variables
        Player player = event.getPlayer();
        Block block = event.getBlock();

        if (plugin.getConfig().getBoolean("Patches.block-place")) {
            if (isOutside(block, false)) {
                // Send warning and cancel
                player.sendMessage(Chat.color("&c&l(!) &cYou cannot place blocks outside the border!"));
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();

        // Check if config has it enabled
        if (plugin.getConfig().getBoolean("Patches.block-break")) {
            if (isOutside(block, false)) {
                // Send warning and cancel
                player.sendMessage(Chat.color("&c&l(!) &cYou cannot break blocks outside the border!"));
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onExplode(ExplosionPrimeEvent event) {
        // Check if config has it enabled
        if (plugin.getConfig().getBoolean("Patches.explosions")) {
            // Check if entity exploding is a primed tnt
            if (event.getEntity().getType() == EntityType.PRIMED_TNT) {
                // Checking if the tnt is outside the border
                if (isOutside(event.getEntity().getLocation(), false)) {
                    // Cancel explosioon and remove primed tnt
                    event.setCancelled(true);
                    // The primed TNT entity is removed as well as having its explosion cancelled.
                    event.getEntity().remove();
                }
            }
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        if (plugin.getConfig().getBoolean("Patches.player-move")) {
            // Tests the player's current location rather than event.getTo(), then sends them to
            // the world spawn.
            if (isOutside(player, false)) {
                // Teleport the player to spawn and tell them they were outside the border
                player.teleport(player.getWorld().getSpawnLocation());
                player.sendMessage(Chat.color(plugin.getConfig().getString("Messages.player-outside")));
            }
        }
    }

    // Overloads
    private boolean isOutside(Location location, boolean inside) {
        WorldBorder wb = location.getWorld().getWorldBorder();
        // The border is a square of side getSize() around its centre, so half the size is the
        // distance from the centre to each edge.
        double radius = wb.getSize() / 2.0;

        // Shrink the radius by one block if inside
        if (inside) {
            radius -= 1D;
        }

        // Locations
        double x = location.getX();
        double z = location.getZ();

        // Min and max locs
        double minX = wb.getCenter().getBlockX() - radius;
        double minZ = wb.getCenter().getBlockZ() - radius;
        double maxX = wb.getCenter().getBlockX() + radius;
        double maxZ = wb.getCenter().getBlockZ() + radius;

        // The lower bound is inclusive and the upper bound exclusive, so x = -50 is inside and x =
        // 50 is outside. A block's location is its minimum corner, so block 49 is the last one
        // inside.
        return x >= maxX || x < minX || z >= maxZ || z < minZ;
    }

    /**
     * The entity and block overloads defer to the location check with the same inside flag.
     */
    private boolean isOutside(Entity entity, boolean inside) {
        return isOutside(entity.getLocation(), inside);
    }

    private boolean isOutside(Block block, boolean inside) {
        return isOutside(block.getLocation(), inside);
    }
}

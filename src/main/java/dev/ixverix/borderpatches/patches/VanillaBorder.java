/*
 * Applies a similar set of border patches to the plugin-border listener, but decides what is
 * outside through a BorderUtils helper instead of WorldBorder's BorderData. Every handler is gated
 * on the vanilla-border switch plus the matching patch key, read from the plugin singleton on each
 * event. Unlike the plugin variant, falling blocks outside are also broken, and a movement check
 * sends a player found outside the radius back to the world's spawn. All handlers run at the
 * default NORMAL priority.
 */
package dev.ixverix.borderpatches.patches;

import com.wimbli.WorldBorder.WorldBorder;

import dev.ixverix.borderpatches.BorderPatches;
import dev.ixverix.borderpatches.utils.BorderUtils;
import dev.ixverix.borderpatches.utils.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class VanillaBorder implements Listener{
    
    /**
     * One BorderUtils instance, created with the listener, answers every isOutside and
     * isOutsideRadius call below.
     */
    private BorderUtils border = new BorderUtils();

    @EventHandler
    public void onUpdate(EntityChangeBlockEvent event) {
        if (event.getEntity() instanceof FallingBlock) {
            Block block = event.getBlock();
            if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("vanilla-border") == true &&
                    BorderPatches.getInstance().patches.getConfiguration()
                    .getBoolean("patches.cancel-falling-blocks") == true && 
                    border.isOutside(block, false)) {
                // breakNaturally removes the block at the event position and drops its items
                // before the change is cancelled, so nothing solid stays outside the border.
                block.breakNaturally();
                event.setCancelled(true);
            }
        }
    }

    /**
     * At NORMAL priority, listeners at HIGH or HIGHEST run afterwards and can still change whether
     * this placement stays cancelled.
     */
    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        Block block = event.getBlock();
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("vanilla-border") == true &&
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-block-placement.enabled") == true && 
                border.isOutside(block, false)) {
            event.getPlayer().sendMessage(Chat.color(BorderPatches
                .getInstance().patches.getConfiguration()
                .getString("patches.cancel-block-placement.patch-message")));
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        // Same gate as placement but with the block-breaking keys; the message is colored through
        // Chat.color before sending.
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("vanilla-border") == true &&
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-block-breaking.enabled") == true && 
                border.isOutside(block, false)) {
            event.getPlayer().sendMessage(Chat.color(BorderPatches
                .getInstance().patches.getConfiguration()
                .getString("patches.cancel-block-breaking.patch-message")));
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onFlow(BlockFromToEvent event) {
        Block block = event.getBlock();
        // The block the liquid flows from is tested, so liquid already outside the border stops
        // spreading.
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("vanilla-border") == true && 
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-liquid-flow") == true && 
                border.isOutside(block, false)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        // The player's current location, not the event's destination, is tested, so the check uses
        // where they stood before this step.
        Location location = event.getPlayer().getLocation();
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("vanilla-border") == true && 
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-border-glitching.enabled") == true && 
                border.isOutsideRadius(location, false) == true) {
            // The move itself is not cancelled; the player is instead teleported to the world's
            // spawn location and then told why.
            event.getPlayer().teleport(event.getPlayer().getWorld().getSpawnLocation());
            event.getPlayer().sendMessage(Chat.color(BorderPatches
                .getInstance().patches.getConfiguration()
                .getString("patches.cancel-border-glitching.patch-message")));
        }
    }

    @EventHandler
    public void onExplosion(ExplosionPrimeEvent event) {
        Location location = event.getEntity().getLocation();
        Entity entity = event.getEntity();
        // The type check runs before the border test, so explosions from anything but primed TNT
        // skip BorderUtils entirely.
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("vanilla-border") == true && 
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-border-raiding") == true &&
                entity.getType() == EntityType.PRIMED_TNT &&
                border.isOutside(location, false)) {
            event.setCancelled(true);
            // Removing the entity takes the primed TNT out of the world as well as stopping this
            // explosion.
            entity.remove();
        }
    }

    @EventHandler
    public void onPearl(PlayerTeleportEvent event) {
        Player player = event.getPlayer();
        Location location = event.getTo();
        // Only ENDER_PEARL teleports are examined, and the destination is what must lie inside the
        // border.
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("vanilla-border") == true && 
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-border-pearling.enabled") == true && 
                event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL &&
                border.isOutside(location, false)) {
            event.setCancelled(true);
            player.sendMessage(Chat.color(BorderPatches
                .getInstance().patches.getConfiguration()
                .getString("patches.cancel-border-pearling.patch-message")));
            // Under its own key, the player is also sent back to the teleport's starting location.
            if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-border-pearling.teleport-to-original-position") == true) {
                player.teleport(event.getFrom());
            }
        }
    }

    @EventHandler
    public void onPush(BlockPistonExtendEvent event) {
        // Unit offsets of the push direction give each block's destination, for example modZ -1
        // moves a block at z=5 to z=4.
        int x = event.getDirection().getModX();
		int y = event.getDirection().getModY();
		int z = event.getDirection().getModZ();
	
		// Each pushed block is checked and the loop continues after cancelling, so logging can
		// write one line per offending block.
		for (Block block : event.getBlocks()) {
			WorldBorder.plugin.getWorldBorder(block.getWorld().getName());
			if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("vanilla-border") == true && 
                    BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-piston-push.enabled") == true &&
                    border.isOutside(block.getLocation().add(x, y, z), false)) {
				if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-piston-push.console-log") == true) {
					Bukkit.getLogger().info("[BorderPatches] Block " + block.getLocation() + " attempted to push outside world border.");
				}
				event.setCancelled(true);
			}
		}
    }
}

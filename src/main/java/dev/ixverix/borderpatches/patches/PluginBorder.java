/*
 * Cancels world changes that reach past the border the WorldBorder plugin keeps for a world:
 * falling-block changes, placing and breaking blocks, liquid flow, primed TNT, ender-pearl
 * teleports and piston pushes. Each handler looks up the world's BorderData by world name and
 * tests the affected location with insideBorder. It acts only when the world-border-plugin switch
 * and that handler's own patch key are both true. Nothing is cached here; every event reads the
 * patch configuration from the plugin singleton, so each decision uses whatever configuration that
 * singleton holds at that moment.
 */
package dev.ixverix.borderpatches.patches;

import com.wimbli.WorldBorder.BorderData;
import com.wimbli.WorldBorder.WorldBorder;

import dev.ixverix.borderpatches.BorderPatches;
import dev.ixverix.borderpatches.utils.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockMultiPlaceEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PluginBorder implements Listener{

    @EventHandler
    public void onUpdate(EntityChangeBlockEvent event) {
        // Only falling-block entities are checked, and the tested position is the block the entity
        // is about to change; cancelling stops that block from being set outside the border.
        if (event.getEntity() instanceof FallingBlock) {
            Block block = event.getBlock();
            BorderData data = WorldBorder.plugin.getWorldBorder(block.getWorld().getName());
            // data != null is tested before insideBorder, so a world without a plugin border
            // leaves the event alone instead of dereferencing a missing BorderData.
            if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("world-border-plugin") == true &&
                    data != null && !data.insideBorder(block.getLocation()) &&
                    BorderPatches.getInstance().patches.getConfiguration()
                    .getBoolean("patches.cancel-falling-blocks") == true) {
                event.setCancelled(true);
            }
        }
    }

    /**
     * HIGHEST priority runs this after listeners of lower priority, so none of those can un-cancel
     * the placement afterwards.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlace(BlockPlaceEvent event) {
        Block block = event.getBlock();
        BorderData data = WorldBorder.plugin.getWorldBorder(block.getWorld().getName());
        // BlockMultiPlaceEvent is a subtype of BlockPlaceEvent, so this parameter type admits it;
        // the instanceof test leaves those placements to onMultiPlace below.
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("world-border-plugin") == true &&
                data != null && !data.insideBorder(block.getLocation()) &&
                !(event instanceof BlockMultiPlaceEvent) &&
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-block-placement.enabled") == true) {
            event.getPlayer().sendMessage(Chat.color(BorderPatches
                    .getInstance().patches.getConfiguration()
                    .getString("patches.cancel-block-placement.patch-message")));
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onMultiPlace(BlockMultiPlaceEvent event) {
        // Only the event's main block is tested, so a multi-block placement is accepted or refused
        // as a whole by that one position.
        Block block = event.getBlock();
        BorderData data = WorldBorder.plugin.getWorldBorder(block.getWorld().getName());
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("world-border-plugin") == true &&
                data != null && !data.insideBorder(block.getLocation()) &&
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-block-placement.enabled") == true) {
            event.getPlayer().sendMessage(Chat.color(BorderPatches
                    .getInstance().patches.getConfiguration()
                    .getString("patches.cancel-block-placement.patch-message")));
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        BorderData data = WorldBorder.plugin.getWorldBorder(block.getWorld().getName());
        // Breaking is refused when the broken block lies outside; the player receives the
        // configured message text after it passes through Chat.color.
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("world-border-plugin") == true &&
                data != null && !data.insideBorder(block.getLocation()) &&
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-block-breaking.enabled") == true) {
            event.getPlayer().sendMessage(Chat.color(BorderPatches
                    .getInstance().patches.getConfiguration()
                    .getString("patches.cancel-block-breaking.patch-message")));
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onFlow(BlockFromToEvent event) {
        // The block the liquid flows from is tested, so liquid already lying outside the border
        // stops spreading.
        Block block = event.getBlock();
        BorderData data = WorldBorder.plugin.getWorldBorder(block.getWorld().getName());
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("world-border-plugin") == true &&
                data != null && !data.insideBorder(block.getLocation()) &&
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-liquid-flow") == true) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onExplosion(ExplosionPrimeEvent event) {
        Entity entity = event.getEntity();
        Location location = event.getEntity().getLocation();
        BorderData data = WorldBorder.plugin.getWorldBorder(location.getWorld().getName());
        // The type check comes last, so the border lookup runs for every priming entity, but only
        // primed TNT outside the border is stopped; creepers and other sources pass.
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("world-border-plugin") == true &&
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-border-raiding") == true &&
                data != null && !data.insideBorder(location) &&
                entity.getType() == EntityType.PRIMED_TNT) {
            event.setCancelled(true);
            // Removing the entity takes the primed TNT out of the world in addition to stopping
            // this explosion.
            entity.remove();
        }
    }

    @EventHandler
    public void onPearl(PlayerTeleportEvent event) {
        Player player = event.getPlayer();
        // The teleport destination is tested; only ENDER_PEARL causes are affected, so other
        // teleports to the same spot still go through.
        Location location = event.getTo();
        BorderData data = WorldBorder.plugin.getWorldBorder(location.getWorld().getName());
        if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("world-border-plugin") == true &&
                BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-border-pearling.enabled") == true &&
                data != null && !data.insideBorder(location) &&
                event.getCause().equals(PlayerTeleportEvent.TeleportCause.ENDER_PEARL)) {
            event.setCancelled(true);
            player.sendMessage(Chat.color(BorderPatches
                    .getInstance().patches.getConfiguration()
                    .getString("patches.cancel-border-pearling.patch-message")));
            // An optional extra step under its own key sends the player back to the teleport's
            // starting location after the cancel.
            if (BorderPatches.getInstance().patches.getConfiguration()
                    .getBoolean("patches.cancel-border-pearling.teleport-to-original-position") == true) {
                player.teleport(event.getFrom());
            }
        }
    }

    @EventHandler
    public void onPush(BlockPistonExtendEvent event) {
        // The direction's unit offsets give each pushed block's destination: a piston pushing
        // toward positive x has modX 1, so a block at x=99 is tested at x=100.
        int x = event.getDirection().getModX();
        int y = event.getDirection().getModY();
        int z = event.getDirection().getModZ();

        // Every pushed block is checked and the loop does not stop after cancelling, so with
        // console logging on there is one log line per block whose destination lies outside.
        for (Block block : event.getBlocks()) {
            BorderData data = WorldBorder.plugin.getWorldBorder(block.getWorld().getName());
            if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("world-border-plugin") == true &&
                    BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-piston-push.enabled") == true &&
                    data != null && !data.insideBorder(block.getLocation().add(x, y, z))) {
                if (BorderPatches.getInstance().patches.getConfiguration().getBoolean("patches.cancel-piston-push.console-log") == true) {
                    Bukkit.getLogger().info("[BorderPatches] Block " + block.getLocation() + " attempted to push outside world border.");
                }
                event.setCancelled(true);
            }
        }
    }
}

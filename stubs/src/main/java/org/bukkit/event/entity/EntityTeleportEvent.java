// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;

public class EntityTeleportEvent extends EntityEvent {
    private static final HandlerList handlers = new HandlerList();

    public static HandlerList getHandlerList() {
        return handlers;
    }

    private final Location to;

    /**
     * Bukkit's also has from, setFrom and setTo.
     */
    public EntityTeleportEvent(Entity what, Location to) {
        super(what);
        this.to = to;
    }

    public Location getTo() {
        return to;
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;

public class ExplosionPrimeEvent extends EntityEvent {
    private static final HandlerList handlers = new HandlerList();

    public static HandlerList getHandlerList() {
        return handlers;
    }

    /**
     * No radius or fire, unlike Bukkit's.
     */
    public ExplosionPrimeEvent(Entity what) {
        super(what);
    }
}

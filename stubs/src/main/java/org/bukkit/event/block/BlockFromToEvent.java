// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.HandlerList;

public class BlockFromToEvent extends BlockEvent {
    private static final HandlerList handlers = new HandlerList();

    public static HandlerList getHandlerList() {
        return handlers;
    }

    /**
     * Drops toBlock; Bukkit keeps it for getToBlock.
     */
    public BlockFromToEvent(Block block, Block toBlock) {
        super(block);
    }
}

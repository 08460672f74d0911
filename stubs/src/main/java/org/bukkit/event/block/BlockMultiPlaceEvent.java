// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

// It has no handler list of its own, so BlockPlaceEvent handlers get it too.
public class BlockMultiPlaceEvent extends BlockPlaceEvent {
    public BlockMultiPlaceEvent(Block placedBlock, Player thePlayer) {
        super(placedBlock, thePlayer);
    }
}

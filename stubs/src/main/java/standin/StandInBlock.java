// Stand-in block: its place in the world and the name of its type.
package standin;

import org.bukkit.Location;
import org.bukkit.block.Block;

public class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x;
    private final int y;
    private final int z;
    public String type = "AIR";

    StandInBlock(StandInWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public StandInWorld getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    /**
     * No drops, unlike Bukkit; only the type becomes AIR.
     */
    public boolean breakNaturally() {
        boolean broken = !type.equals("AIR");
        type = "AIR";
        return broken;
    }

    public String toString() {
        return "block " + x + " " + y + " " + z + " is " + type;
    }
}

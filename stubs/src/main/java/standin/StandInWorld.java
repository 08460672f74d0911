// Stand-in world: blocks (air until set), entities, a spawn at 0 64 0, and its own vanilla border, first 60000000 wide.
package standin;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.EntityType;

public class StandInWorld implements World, WorldBorder {
    private final String name;
    private final Map<String, StandInBlock> blocks = new HashMap<>();
    final List<StandInEntity> entities = new ArrayList<>();
    private double size = 6.0E7;
    private double centerX;
    private double centerZ;

    public StandInWorld(String name) {
        this.name = name;
    }

    public StandInBlock getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new StandInBlock(this, x, y, z));
    }

    public StandInEntity spawn(EntityType type, Location location) {
        StandInEntity entity = type == EntityType.FALLING_BLOCK ? new StandInEntity.Falling(location) : new StandInEntity(type, location);
        entities.add(entity);
        return entity;
    }

    public String getName() {
        return name;
    }

    public WorldBorder getWorldBorder() {
        return this;
    }

    public Location getSpawnLocation() {
        // Fixed, where Bukkit gives the world's own spawn, which setSpawnLocation moves.
        return new Location(this, 0, 64, 0);
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public Location getCenter() {
        return new Location(this, centerX, 0, centerZ);
    }

    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;
    }
}

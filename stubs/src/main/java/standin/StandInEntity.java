// Stand-in entity: a type and a location, in its world until it is removed.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.*;

public class StandInEntity implements Entity {
    private final EntityType type;
    Location location;

    StandInEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    static class Falling extends StandInEntity implements FallingBlock {
        Falling(Location location) {
            super(EntityType.FALLING_BLOCK, location);
        }
    }

    public String getName() {
        return type.toString();
    }

    // A copy, as Bukkit gives, so that a caller's add() leaves the entity where it is
    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
    }

    public StandInWorld getWorld() {
        return (StandInWorld) location.getWorld();
    }

    public EntityType getType() {
        return type;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public void remove() {
        getWorld().entities.remove(this);
    }

    public String toString() {
        return getName() + " at " + location.getX() + " " + location.getY() + " " + location.getZ()
                + (getWorld().entities.contains(this) ? "" : " (removed)");
    }
}

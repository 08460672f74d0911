// Stand-in player: a name, an op flag (an op has every permission), and messages printed to the console.
package standin;

import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.*;

public class StandInPlayer extends StandInEntity implements Player {
    private final String name;
    public boolean op;

    StandInPlayer(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        Bukkit.getLogger().info("[to " + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    public boolean isOnline() {
        return true;
    }
}

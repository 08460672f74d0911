// Stand-in server's console: loads the plug-in jar it is given, then runs lines from standard input until "stop".
// An event line fires its event as a server would, then prints whether it was cancelled and the state after it.
package standin;

import com.wimbli.WorldBorder.*;
import java.io.*;
import java.util.*;
import org.bukkit.Location;
import org.bukkit.block.*;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;

public class Console {
    private final StandInServer server;
    private final StandInWorld world;

    public Console(StandInServer server) {
        this.server = server;
        this.world = server.world;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        StandInServer server = new StandInServer(new File("plugins"));
        server.loadPlugin(new File(args[0]));
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                console.run(line.trim().split(" +"));
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.disablePlugins();
    }

    public void run(String[] a) {
        switch (a[0]) {
            case "join" -> server.join(a[1]);
            case "op" -> server.getPlayer(a[1]).op = true;
            case "run" -> server.getCommandMap().dispatch(server.getPlayer(a[1]), String.join(" ", Arrays.copyOfRange(a, 2, a.length)));
            case "console" -> server.getCommandMap().dispatch(server, String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
            case "worldborder" -> {
                if (a[1].equals("set")) {
                    world.setSize(number(a, 2));
                } else {
                    world.setCenter(number(a, 2), number(a, 3));
                }
            }
            case "wb" -> WorldBorder.plugin.setBorder(world.getName(), new BorderData(number(a, 3), number(a, 4), (int) number(a, 2)));
            case "place", "multiplace", "break" -> {
                StandInPlayer player = server.getPlayer(a[1]);
                StandInBlock block = block(a, 2, BlockFace.UP, 0);
                if (call(a[0].equals("break") ? new BlockBreakEvent(block, player)
                        : a[0].equals("place") ? new BlockPlaceEvent(block, player) : new BlockMultiPlaceEvent(block, player))) {
                    block.type = a[0].equals("break") ? "AIR" : a.length > 5 ? a[5] : "STONE";
                }
                System.out.println(block);
            }
            case "move", "pearl" -> {
                StandInPlayer player = server.getPlayer(a[1]);
                Location from = player.location;
                Location to = location(a, 2);
                // Applied only when no handler cancelled it or moved the player
                if (call(a[0].equals("move") ? new PlayerMoveEvent(player, player.getLocation(), to)
                        : new PlayerTeleportEvent(player, player.getLocation(), to, PlayerTeleportEvent.TeleportCause.ENDER_PEARL))
                        && player.location == from) {
                    // Moves to the typed point, not to the event's destination, so a handler's
                    // setTo does nothing here, unlike on a server, which moves the player to the
                    // event's destination.
                    player.teleport(to);
                }
                System.out.println(player);
            }
            case "flow" -> {
                StandInBlock from = block(a, 1, BlockFace.UP, 0);
                StandInBlock to = block(a, 1, BlockFace.valueOf(a[4].toUpperCase()), 1);
                from.type = "WATER";
                if (call(new BlockFromToEvent(from, to))) {
                    to.type = from.type;
                }
                System.out.println(to);
            }
            case "fall" -> {
                StandInBlock block = block(a, 1, BlockFace.UP, 0);
                if (call(new EntityChangeBlockEvent(world.spawn(type(a, 4, "FALLING_BLOCK"), block.getLocation()), block))) {
                    block.type = "SAND";
                }
                System.out.println(block);
            }
            case "prime" -> {
                StandInEntity entity = world.spawn(type(a, 4, "PRIMED_TNT"), location(a, 1));
                // Nothing explodes afterwards, whether or not the event was cancelled, unlike on a
                // server.
                call(new ExplosionPrimeEvent(entity));
                System.out.println(entity);
            }
            case "piston" -> {
                BlockFace face = BlockFace.valueOf(a[4].toUpperCase());
                List<Block> pushed = new ArrayList<>();
                for (int i = 1; i <= (a.length > 5 ? Integer.parseInt(a[5]) : 1); i++) {
                    pushed.add(block(a, 1, face, i));
                }
                // No block is moved, even when the event is not cancelled, unlike a server's
                // piston.
                call(new BlockPistonExtendEvent(block(a, 1, face, 0), pushed, face));
            }
            case "tp" -> {
                StandInEntity entity = world.spawn(type(a, 1, null), location(a, 2));
                Location to = a.length > 5 ? location(a, 5) : null;
                if (call(new EntityTeleportEvent(entity, to)) && to != null) {
                    // Teleports to the typed point, not to the event's destination, which a server
                    // would use.
                    entity.teleport(to);
                }
                System.out.println(entity);
            }
            default -> System.out.println("Unknown line");
        }
    }

    // Fires the event, prints whether it was cancelled, and answers true when it was not
    private boolean call(Event event) {
        server.callEvent(event);
        System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
        return !event.isCancelled();
    }

    private static double number(String[] a, int i) {
        return Double.parseDouble(a[i]);
    }

    private static EntityType type(String[] a, int i, String otherwise) {
        return EntityType.valueOf(a.length > i ? a[i] : otherwise);
    }

    private Location location(String[] a, int i) {
        return new Location(world, number(a, i), number(a, i + 1), number(a, i + 2));
    }

    // The block that lies the given steps towards face from the one at a[i], a[i + 1], a[i + 2]
    private StandInBlock block(String[] a, int i, BlockFace face, int steps) {
        return world.getBlockAt((int) number(a, i) + face.getModX() * steps,
                (int) number(a, i + 1) + face.getModY() * steps, (int) number(a, i + 2) + face.getModZ() * steps);
    }
}

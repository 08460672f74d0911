/*
 * Runs the plug-in end to end on StandInServer: start builds one server, plug-in and opped player
 * for the whole class, and reset puts the files, border, player and console back before each test.
 * Tests fire Bukkit events with server.callEvent or commands with the command map, then check
 * whether the event ended cancelled and which lines reached the console. PluginBorderPatches and
 * EarlierPatches rewrite flags on disk and reload, so that a single patch set answers, and the
 * last two tests call BorderUtils.isOutside directly.
 */
package dev.ixverix.borderpatches;

import static org.bukkit.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.logging.*;

import com.wimbli.WorldBorder.BorderData;
import com.wimbli.WorldBorder.WorldBorder;

import dev.ixverix.borderpatches.utils.BorderUtils;
import dev.ixverix.borderpatches.utils.chat.Chat;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;

import standin.*;

// Starts the stand-in server with the plug-in from target/classes, enabled as on a real start, and keeps the console's lines
class BorderPatchesTest {
    static StandInServer server;
    static JavaPlugin plugin;
    static StandInPlayer player;
    /**
     * Filled by the root-logger handler set up in start; text sent to Steve shows up here as "[to
     * Steve] " plus the message, which is the form told matches.
     */
    static final List<String> console = new ArrayList<>();
    private final BorderUtils border = new BorderUtils();

    @BeforeAll
    static void start() throws Exception {
        server = new StandInServer(Files.createTempDirectory("plugins").toFile());
        // Resetting removes the root logger's default console handler and sets its level to INFO,
        // so records land only in console and finer ones are dropped.
        LogManager.getLogManager().reset();
        Logger.getLogger("").addHandler(new StreamHandler() {
            // Overrides publish without writing to any stream; getMessage gives the raw text, with
            // no parameters filled in and no level or logger name.
            public void publish(LogRecord record) {
                console.add(record.getMessage());
            }
        });
        // Loads the compiled classes and resources, so the build must have filled target/classes
        // before the tests run.
        plugin = server.loadPlugin(new File("target/classes"));
        player = server.join("Steve");
        // The refusal test joins Alex without op and expects the permission message, so Steve's
        // commands depend on this.
        player.op = true;
    }

    // Each test starts from the default files, a border 100 wide around 0 0, and the player at spawn
    @BeforeEach
    void reset() {
        // Replace true overwrites whatever a previous test edited on disk; reloadConfig, which
        // BorderPatches overrides to re-read patches.yml too, must come after so memory matches
        // the files.
        plugin.saveResource("config.yml", true);
        plugin.saveResource("patches.yml", true);
        plugin.reloadConfig();
        // Size 100 gives a half width of 50: with centre 0, x -50 is inside and x 50 outside;
        // centreIsFlooredToItsBlock moves the centre, so it is set back here.
        server.world.setSize(100);
        server.world.setCenter(0, 0);
        // Move and pearl tests leave Steve elsewhere, so each test starts with him back at spawn.
        player.teleport(server.world.getSpawnLocation());
        // Cleared last, so lines logged by the reload above are not counted by tests that check
        // console size.
        console.clear();
    }

    // Edits a file of the data folder on disk, as an admin would
    static void edit(String file, String from, String to) throws Exception {
        // Replaces every occurrence; if from is absent the file stays the same without error, and
        // nothing changes in memory until reloadConfig.
        Path path = new File(plugin.getDataFolder(), file).toPath();
        Files.writeString(path, Files.readString(path).replace(from, to));
    }

    /**
     * Runs every registered listener and then reads the final state, so one listener cancelling is
     * enough for true.
     */
    static boolean cancelled(Event event) {
        server.callEvent(event);
        return event.isCancelled();
    }

    // The first event, outside the border, is cancelled; the second, inside it, is left alone
    static void onlyOutsideCancelled(Event outside, Event inside) {
        assertTrue(cancelled(outside));
        assertFalse(cancelled(inside));
    }

    /**
     * Matches one whole console line exactly; the expected text goes through Chat.color, so
     * callers pass it with & codes as written in the YAML files.
     */
    static boolean told(String message) {
        return console.contains("[to Steve] " + Chat.color(message));
    }

    /**
     * Reads the live patches.yml, so an expected message follows the file as last reloaded.
     */
    static String patchMessage(String patch) {
        return BorderPatches.getInstance().patches.getConfiguration().getString("patches." + patch + ".patch-message");
    }

    static void run(String command) {
        server.getCommandMap().dispatch(player, command);
    }

    static Location at(double x, double z) {
        return new Location(server.world, x, 64, z);
    }

    /**
     * The type is set on the returned block before any event sees it; the falling-block test reads
     * it back to see whether the block was broken.
     */
    static StandInBlock block(int x, int z, String type) {
        StandInBlock block = server.world.getBlockAt(x, 64, z);
        block.type = type;
        return block;
    }

    static StandInEntity spawn(EntityType type, double x, double z) {
        return server.world.spawn(type, at(x, z));
    }

    @Test
    void startWritesFilesAndRegistersListenersAndCommand() {
        assertTrue(new File(plugin.getDataFolder(), "patches.yml").isFile());
        assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
        Set<String> listeners = new HashSet<>();
        for (RegisteredListener listener : BlockPlaceEvent.getHandlerList().getRegisteredListeners()) {
            listeners.add(listener.getListener().getClass().getName());
        }
        assertEquals(Set.of("dev.ixverix.borderpatches.patches.VanillaBorder", "dev.ixverix.patches.patch.BorderPatches",
                "dev.ixverix.borderpatches.patches.PluginBorder"), listeners);
        // Other tests send list and rl under patches, and help, ver and rl under borderpatches.
        assertNotNull(server.getCommandMap().getCommand("borderpatches"));
        assertNotNull(server.getCommandMap().getCommand("patches"));
    }

    @Test
    void helpSendsEachConfiguredLineWithThePlayerName() {
        for (String command : List.of("borderpatches", "borderpatches help")) {
            // Cleared on each pass, so the count of 4 covers only this command's output.
            console.clear();
            run(command);
            assertEquals(4, console.size());
            assertTrue(told("&6BorderPatches &7- hello &eSteve"));
        }
    }

    @Test
    void listSendsTheFixedList() {
        run("patches list");
        // Exactly 17 lines, so any change to the list's length must update this number.
        assertEquals(17, console.size());
        assertTrue(told("&7Water will not flow through the border."));
    }

    @Test
    void versionSendsTheFixedLines() {
        run("borderpatches ver");
        assertEquals(7, console.size());
        assertTrue(told("&6&l\u00c2\u00bb &eVersion: &f1.2-SNAPSHOT"));
    }

    @Test
    void reloadReadsBothFilesFromDisk() throws Exception {
        edit("config.yml", "BorderPatches has been reloaded.", "Read again.");
        edit("patches.yml", "vanilla-border: true", "vanilla-border: false");
        run("borderpatches rl");
        assertTrue(told("&aRead again."));
        // With vanilla-border false and the Patches.* and world-border-plugin flags off by
        // default, nothing cancels a placement at x 60, 10 past the edge.
        assertFalse(cancelled(new BlockPlaceEvent(block(60, 0, "AIR"), player)));
        console.clear();
        // The server itself as sender: its reply is the only console line and has no "[to Steve] "
        // prefix, and the patches label accepts rl too.
        server.getCommandMap().dispatch(server, "patches rl");
        assertEquals(List.of(Chat.color("&aRead again.")), console);
    }

    @Test
    void playerWithoutPermissionIsRefused() {
        server.getCommandMap().dispatch(server.join("Alex"), "borderpatches");
        // The console is not cleared after the join, so the join line comes first; the refusal
        // text already has its colour code applied.
        assertEquals(List.of("Alex joined the game",
                "[to Alex] \u00a7cI'm sorry, but you do not have permission to perform this command."), console);
    }

    // The border is 100 wide around 0 0, so x from -50 up to but not including 50 is inside
    @Nested
    class VanillaBorderPatches {
        @Test
        void fallingBlockOutsideBreaksAndIsCancelled() {
            StandInBlock outside = block(50, 0, "STONE");
            assertTrue(cancelled(new EntityChangeBlockEvent(spawn(FALLING_BLOCK, 50, 0), outside)));
            // The target block is now AIR, so the outside falling block was broken as well as
            // cancelled.
            assertEquals("AIR", outside.type);
            assertFalse(cancelled(new EntityChangeBlockEvent(spawn(FALLING_BLOCK, 49, 0), block(49, 0, "AIR"))));
            // An enderman at the same outside spot is left alone; the patch acts on falling
            // blocks.
            assertFalse(cancelled(new EntityChangeBlockEvent(spawn(ENDERMAN, 50, 0), outside)));
        }

        @Test
        void placingOutsideIsCancelledWithMessage() {
            onlyOutsideCancelled(new BlockPlaceEvent(block(0, -51, "AIR"), player),
                    new BlockPlaceEvent(block(0, -50, "AIR"), player));
            assertTrue(told(patchMessage("cancel-block-placement")));
        }

        @Test
        void breakingOutsideIsCancelledWithMessage() {
            onlyOutsideCancelled(new BlockBreakEvent(block(-51, 0, "STONE"), player),
                    new BlockBreakEvent(block(-50, 0, "STONE"), player));
            assertTrue(told(patchMessage("cancel-block-breaking")));
        }

        @Test
        void liquidFlowFromOutsideIsCancelled() {
            // The source decides: flow from x 50 into 49 is cancelled, flow from 49 out to 50 is
            // not.
            onlyOutsideCancelled(new BlockFromToEvent(block(50, 0, "WATER"), block(49, 0, "AIR")),
                    new BlockFromToEvent(block(49, 0, "WATER"), block(50, 0, "AIR")));
        }

        @Test
        void playerBeyondTheMarginIsSentToSpawn() {
            // At x 51.4, 1.4 past the edge, the position stays; at 51.5 Steve is sent back to
            // spawn, which has x 0 here.
            player.teleport(at(51.4, 0));
            server.callEvent(new PlayerMoveEvent(player, player.getLocation(), at(52, 0)));
            assertEquals(51.4, player.getLocation().getX());
            player.teleport(at(51.5, 0));
            server.callEvent(new PlayerMoveEvent(player, player.getLocation(), at(52, 0)));
            assertEquals(0, player.getLocation().getX());
            assertTrue(told(patchMessage("cancel-border-glitching")));
        }

        @Test
        void primedTntOutsideIsCancelledAndRemoved() {
            StandInEntity tnt = spawn(PRIMED_TNT, 0, 50);
            assertTrue(cancelled(new ExplosionPrimeEvent(tnt)));
            assertTrue(tnt.toString().endsWith("(removed)"));
            // A creeper at the same spot is not cancelled; the patch acts on primed TNT.
            assertFalse(cancelled(new ExplosionPrimeEvent(spawn(CREEPER, 0, 50))));
        }

        @Test
        void pearlOutsideIsCancelledAndReturnsThePlayer() throws Exception {
            // The event starts at 10 10 while Steve stands at spawn; with original-position true
            // he ends at the event's from point, x 10.
            assertTrue(cancelled(new PlayerTeleportEvent(player, at(10, 10), at(60, 0), TeleportCause.ENDER_PEARL)));
            assertTrue(told(patchMessage("cancel-border-pearling")));
            assertEquals(10, player.getLocation().getX());
            // A COMMAND teleport to the same outside spot passes, so the cause matters.
            assertFalse(cancelled(new PlayerTeleportEvent(player, at(10, 10), at(60, 0), TeleportCause.COMMAND)));
            edit("patches.yml", "original-position: true", "original-position: false");
            plugin.reloadConfig();
            player.teleport(at(0, 0));
            // With original-position false the pearl is still blocked, but Steve stays at x 0
            // instead of moving to x 10.
            assertTrue(cancelled(new PlayerTeleportEvent(player, at(10, 10), at(60, 0), TeleportCause.ENDER_PEARL)));
            assertEquals(0, player.getLocation().getX());
        }

        @Test
        void pistonPushAcrossIsCancelledAndLogged() throws Exception {
            List<Block> pushed = List.of(block(48, 0, "STONE"), block(49, 0, "STONE"));
            // Pushing east moves the block at 49 to 50, past the edge, and the log names that
            // block.
            assertTrue(cancelled(new BlockPistonExtendEvent(block(47, 0, "PISTON"), pushed, BlockFace.EAST)));
            assertEquals(List.of("[BorderPatches] Block " + at(49, 0) + " attempted to push outside world border."), console);
            // Pushed west, the blocks land at 47 and 48, both inside.
            assertFalse(cancelled(new BlockPistonExtendEvent(block(47, 0, "PISTON"), pushed, BlockFace.WEST)));
            edit("patches.yml", "console-log: true", "console-log: false");
            plugin.reloadConfig();
            console.clear();
            assertTrue(cancelled(new BlockPistonExtendEvent(block(47, 0, "PISTON"), pushed, BlockFace.EAST)));
            assertEquals(List.of(), console);
        }
    }

    // Only the WorldBorder plug-in's border counts here: radius 100 around 0 0, so x 100 is inside and 101 outside
    @Nested
    class PluginBorderPatches {
        @BeforeEach
        void pluginBorderOnly() throws Exception {
            // The from text needs both keys on adjacent lines in this order; if it is not found,
            // vanilla-border stays on and no error is raised.
            edit("patches.yml", "vanilla-border: true\nworld-border-plugin: false", "vanilla-border: false\nworld-border-plugin: true");
            plugin.reloadConfig();
            // WorldBorder.plugin is static and outlives each test, so this resets it to a radius
            // of 100; BorderData compares with <=, so x 100 is inside.
            WorldBorder.plugin.setBorder("world", new BorderData(0, 0, 100));
        }

        @Test
        void fallingBlockOutsideIsCancelled() {
            onlyOutsideCancelled(new EntityChangeBlockEvent(spawn(FALLING_BLOCK, 101, 0), block(101, 0, "AIR")),
                    new EntityChangeBlockEvent(spawn(FALLING_BLOCK, 100, 0), block(100, 0, "AIR")));
        }

        @Test
        void placingOutsideIsCancelledWithMessage() throws Exception {
            onlyOutsideCancelled(new BlockPlaceEvent(block(0, 101, "AIR"), player),
                    new BlockPlaceEvent(block(0, 100, "AIR"), player));
            assertTrue(told(patchMessage("cancel-block-placement")));
            edit("patches.yml", "world-border-plugin: true", "world-border-plugin: false");
            plugin.reloadConfig();
            assertFalse(cancelled(new BlockPlaceEvent(block(0, 101, "AIR"), player)));
        }

        @Test
        void multiBlockPlacingOutsideIsCancelledWithMessage() {
            onlyOutsideCancelled(new BlockMultiPlaceEvent(block(-101, 0, "AIR"), player),
                    new BlockMultiPlaceEvent(block(-100, 0, "AIR"), player));
            assertTrue(told(patchMessage("cancel-block-placement")));
        }

        @Test
        void breakingOutsideIsCancelledWithMessage() {
            onlyOutsideCancelled(new BlockBreakEvent(block(0, -101, "STONE"), player),
                    new BlockBreakEvent(block(0, -100, "STONE"), player));
            assertTrue(told(patchMessage("cancel-block-breaking")));
        }

        @Test
        void liquidFlowFromOutsideIsCancelled() {
            onlyOutsideCancelled(new BlockFromToEvent(block(101, 0, "WATER"), block(100, 0, "AIR")),
                    new BlockFromToEvent(block(100, 0, "WATER"), block(101, 0, "AIR")));
        }

        @Test
        void primedTntOutsideIsCancelledAndRemoved() {
            StandInEntity tnt = spawn(PRIMED_TNT, 101, 0);
            assertTrue(cancelled(new ExplosionPrimeEvent(tnt)));
            assertTrue(tnt.toString().endsWith("(removed)"));
            assertFalse(cancelled(new ExplosionPrimeEvent(spawn(CREEPER, 101, 0))));
        }

        @Test
        void pearlOutsideIsCancelledAndReturnsThePlayer() {
            assertTrue(cancelled(new PlayerTeleportEvent(player, at(10, 10), at(101, 0), TeleportCause.ENDER_PEARL)));
            assertTrue(told(patchMessage("cancel-border-pearling")));
            assertEquals(10, player.getLocation().getX());
            // A pearl from x 101, outside, to 100, inside, passes, so the destination decides
            // rather than the start.
            assertFalse(cancelled(new PlayerTeleportEvent(player, at(101, 0), at(100, 0), TeleportCause.ENDER_PEARL)));
        }

        @Test
        void pistonPushAcrossIsCancelledAndLogged() {
            List<Block> pushed = List.of(block(99, 0, "STONE"), block(100, 0, "STONE"));
            assertTrue(cancelled(new BlockPistonExtendEvent(block(98, 0, "PISTON"), pushed, BlockFace.EAST)));
            assertEquals(List.of("[BorderPatches] Block " + at(100, 0) + " attempted to push outside world border."), console);
            // North shifts blocks only along z, so both stay inside on x.
            assertFalse(cancelled(new BlockPistonExtendEvent(block(98, 0, "PISTON"), pushed, BlockFace.NORTH)));
        }

        @Test
        void worldWithoutABorderIsLeftAlone() {
            // A null entry means getWorldBorder gives null for this world; no outside event is
            // cancelled and nothing is logged.
            WorldBorder.plugin.setBorder("world", null);
            assertFalse(cancelled(new BlockPlaceEvent(block(0, 101, "AIR"), player)));
            assertFalse(cancelled(new BlockBreakEvent(block(0, 101, "STONE"), player)));
            assertFalse(cancelled(new BlockFromToEvent(block(101, 0, "WATER"), block(102, 0, "AIR"))));
            assertFalse(cancelled(new BlockPistonExtendEvent(block(101, 0, "PISTON"), List.of(block(102, 0, "STONE")), BlockFace.EAST)));
            assertEquals(List.of(), console);
        }
    }

    // Only the earlier patch set answers here: every Patches.* flag on, the vanilla-border patches off
    @Nested
    class EarlierPatches {
        @BeforeEach
        void earlierPatchesOnly() throws Exception {
            // Replaces every false in config.yml, not only the Patches.* flags, so any other false
            // setting there turns true as well.
            edit("config.yml", "false", "true");
            // world-border-plugin keeps its default false, so the Patches.* flags answer, using
            // the vanilla border's size.
            edit("patches.yml", "vanilla-border: true", "vanilla-border: false");
            plugin.reloadConfig();
        }

        @Test
        void waterFlowFromOutsideIsCancelled() throws Exception {
            onlyOutsideCancelled(new BlockFromToEvent(block(50, 0, "WATER"), block(49, 0, "AIR")),
                    new BlockFromToEvent(block(49, 0, "WATER"), block(50, 0, "AIR")));
            // Turning only water-flow back off lets flow from outside through.
            edit("config.yml", "water-flow: true", "water-flow: false");
            plugin.reloadConfig();
            assertFalse(cancelled(new BlockFromToEvent(block(50, 0, "WATER"), block(49, 0, "AIR"))));
        }

        @Test
        void entityTeleportOutsideIsCancelled() {
            StandInEntity zombie = spawn(ZOMBIE, 0, 0);
            onlyOutsideCancelled(new EntityTeleportEvent(zombie, at(0, 50)),
                    new EntityTeleportEvent(zombie, at(0, 49)));
            // A teleport with no destination is left alone and raises no exception.
            assertFalse(cancelled(new EntityTeleportEvent(zombie, null)));
        }

        @Test
        void fallingBlockOutsideIsCancelled() {
            onlyOutsideCancelled(new EntityChangeBlockEvent(spawn(FALLING_BLOCK, -51, 0), block(-51, 0, "AIR")),
                    new EntityChangeBlockEvent(spawn(FALLING_BLOCK, -50, 0), block(-50, 0, "AIR")));
        }

        @Test
        void placingOutsideIsCancelledWithWarning() {
            onlyOutsideCancelled(new BlockPlaceEvent(block(0, 50, "AIR"), player),
                    new BlockPlaceEvent(block(0, 49, "AIR"), player));
            // The warning is a fixed literal here, so changing that message in config.yml breaks
            // this check.
            assertTrue(told("&c&l(!) &cYou cannot place blocks outside the border!"));
        }

        @Test
        void breakingOutsideIsCancelledWithWarning() {
            onlyOutsideCancelled(new BlockBreakEvent(block(0, 50, "STONE"), player),
                    new BlockBreakEvent(block(0, 49, "STONE"), player));
            assertTrue(told("&c&l(!) &cYou cannot break blocks outside the border!"));
        }

        @Test
        void primedTntOutsideIsCancelledAndRemoved() {
            StandInEntity tnt = spawn(PRIMED_TNT, -51, 0);
            assertTrue(cancelled(new ExplosionPrimeEvent(tnt)));
            assertTrue(tnt.toString().endsWith("(removed)"));
            // TNT at x -50, just inside, is not cancelled.
            assertFalse(cancelled(new ExplosionPrimeEvent(spawn(PRIMED_TNT, -50, 0))));
        }

        @Test
        void playerOutsideIsSentToSpawn() {
            // Unlike the vanilla set there is no margin: standing at x 49 and moving to 50 is
            // allowed, but standing at x 50 sends Steve to spawn.
            player.teleport(at(49, 0));
            server.callEvent(new PlayerMoveEvent(player, player.getLocation(), at(50, 0)));
            assertEquals(49, player.getLocation().getX());
            player.teleport(at(50, 0));
            server.callEvent(new PlayerMoveEvent(player, player.getLocation(), at(51, 0)));
            assertEquals(0, player.getLocation().getX());
            assertTrue(told(plugin.getConfig().getString("Messages.player-outside")));
        }
    }

    @Test
    void minimumEdgeIsInsideAndMaximumEdgeOutside() {
        // x -50 with z -50 is the lowest corner and still inside; 50 on either axis alone is
        // outside.
        assertFalse(border.isOutside(at(-50, -50), false));
        assertTrue(border.isOutside(at(50, 0), false));
        assertTrue(border.isOutside(at(0, 50), false));
    }

    @Test
    void centreIsFlooredToItsBlock() {
        // The centre 10.9 is floored to 10, so the edge is at 60 and x 60 is outside; with 10.9
        // unfloored the edge would be 60.9 and x 60 inside.
        server.world.setCenter(10.9, 0);
        assertTrue(border.isOutside(at(60, 0), false));
    }
}

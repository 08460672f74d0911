// Stand-in server: one world, its players and plug-ins. It is also the plug-in manager, the scheduler (whose tasks
// never run), the help map (which keeps nothing) and the console, which has every permission and logs its messages.
package standin;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.help.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public class StandInServer implements Server, PluginManager, BukkitScheduler, HelpMap, CommandSender {
    private final Logger logger = Logger.getLogger("Minecraft");
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final File pluginsFolder;
    public final StandInWorld world = new StandInWorld("world");

    public StandInServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    // Loads a plug-in jar (or class folder) from its plugin.yml with a class loader of its own, and enables it
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()), loader);
        logger.info("Enabling " + plugin.getName());
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            logger.info("Disabling " + plugin.getName());
            plugin.onDisable();
            callEvent(new PluginDisableEvent(plugin));
        }
        plugins.clear();
    }

    public StandInPlayer join(String name) {
        StandInPlayer player = new StandInPlayer(name, world.getSpawnLocation());
        players.put(name, player);
        world.entities.add(player);
        logger.info(name + " joined the game");
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public StandInPlayer getPlayer(String name) {
        return players.get(name);
    }

    // ACF finds this method by reflection on the server's own class
    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public Logger getLogger() {
        return logger;
    }

    public String getVersion() {
        return "stand-in (MC: 1.8.8)";
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public HelpMap getHelpMap() {
        return this;
    }

    // Each handler joins the list of its parameter's event class (or the superclass that declares the list)
    public void registerEvents(Listener listener, Plugin plugin) {
        for (java.lang.reflect.Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlerList(method.getParameterTypes()[0]).register(new RegisteredListener(listener, method));
            }
        }
    }

    // A handler's exception is logged and the next handler still runs
    public void callEvent(Event event) {
        for (RegisteredListener handler : handlerList(event.getClass()).getRegisteredListeners()) {
            try {
                handler.callEvent(event);
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), e.getCause());
            }
        }
    }

    private static HandlerList handlerList(Class<?> eventClass) {
        try {
            return (HandlerList) eventClass.getMethod("getHandlerList").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(eventClass + " has no handler list", e);
        }
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return () -> { };
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return () -> { };
    }

    public void registerHelpTopicFactory(Class<?> commandClass, HelpTopicFactory<?> factory) {
    }

    public String getName() {
        return "CONSOLE";
    }

    public void sendMessage(String message) {
        logger.info(message);
    }

    public boolean hasPermission(String name) {
        return true;
    }
}

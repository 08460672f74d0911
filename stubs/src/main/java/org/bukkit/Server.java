// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Logger getLogger();

    String getVersion();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    HelpMap getHelpMap();
}

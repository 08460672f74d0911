// Stand-in for the Bukkit API.
package org.bukkit.help;

public interface HelpMap {
    void registerHelpTopicFactory(Class<?> commandClass, HelpTopicFactory<?> factory);
}

// Stand-in for the Bukkit API.
package org.bukkit.help;

public interface HelpTopicFactory<T> {
    HelpTopic createTopic(T command);
}

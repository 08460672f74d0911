/*
 * Subclass that only forwards the player to the bukkit-contexts OnlinePlayer constructor.
 */
package dev.ixverix.patches.acf.contexts;

import org.bukkit.entity.Player;

@Deprecated
public class OnlinePlayer extends dev.ixverix.patches.acf.bukkit.contexts.OnlinePlayer {
    public OnlinePlayer(Player player) {
        super(player);
    }
}

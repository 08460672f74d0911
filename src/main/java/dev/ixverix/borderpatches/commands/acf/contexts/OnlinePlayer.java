package dev.ixverix.borderpatches.commands.acf.contexts;

import org.bukkit.entity.Player;

/**
 * Helper class to wrap a Bukkit Player.
 * <p>
 * Deprecated alias of the Bukkit-specific OnlinePlayer context.
 */
@Deprecated
public class OnlinePlayer extends dev.ixverix.borderpatches.commands.acf.bukkit.contexts.OnlinePlayer {

    /**
     * Only forwards the player; all behaviour comes from the Bukkit-specific OnlinePlayer.
     */
    public OnlinePlayer(Player player) {
        super(player);
    }
}

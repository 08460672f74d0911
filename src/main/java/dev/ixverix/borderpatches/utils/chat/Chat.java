/*
 * Turns ampersand colour codes into Bukkit chat colour codes.
 */
package dev.ixverix.borderpatches.utils.chat;

import org.bukkit.ChatColor;

public class Chat {
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}

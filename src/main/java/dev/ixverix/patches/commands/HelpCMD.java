/*
 * Defines the admin command group reached through two aliases, and every handler writes its output
 * back to the command sender. The help text comes from a string list in the plugin config, while
 * the list and version subcommands print fixed colored lines. Reload rereads the config before
 * sending its message. All config reads go through the plugin passed to the constructor, so the
 * handlers always see the values from the latest reload.
 */
package dev.ixverix.patches.commands;

import co.aikar.commands.BaseCommand;
import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.CommandPermission;
import co.aikar.commands.annotation.HelpCommand;
import co.aikar.commands.annotation.Subcommand;

import dev.ixverix.borderpatches.BorderPatches;
import dev.ixverix.borderpatches.utils.chat.Chat;

import org.bukkit.command.CommandSender;

/**
 * Either pipe-separated alias reaches this class, and the class-level permission applies to the
 * handlers declared here.
 */
@CommandAlias("borderpatches|patches")
@CommandPermission("borderpatches.admin")
public class HelpCMD extends BaseCommand {
    /**
     * Set once in the constructor; every config lookup below depends on it being non-null.
     */
    private BorderPatches plugin;

    public HelpCMD(BorderPatches plugin) {
        this.plugin = plugin;
    }

    /**
     * Each configured line is color-translated before %player% is replaced, so ampersand codes in
     * a sender's name stay literal; an absent list sends nothing.
     */
    @HelpCommand
    public void onHelp(CommandSender sender) {
        // Help sub-command
        // Loop through help message in config
        for (String msg : plugin.getConfig().getStringList("Messages.help-message")) {
            // Send the message
            sender.sendMessage(Chat.color(msg).replace("%player%", sender.getName()));
        }
    }

    @Subcommand("list")
    public void onList(CommandSender sender) {
        // List sub-command
        // Send containing message
        sender.sendMessage(Chat.color("&8&l&m-----------------------------------------------"));
        // Empty strings give blank lines that separate the entries.
        sender.sendMessage("");
        sender.sendMessage(Chat.color("&8&l\u00c2\u00bb &6Water Flow"));
        sender.sendMessage(Chat.color("&7Water will not flow through the border."));
        sender.sendMessage("");
        sender.sendMessage(Chat.color("&8&l\u00c2\u00bb &6TNT Explosion"));
        sender.sendMessage(Chat.color("&7TNT Will not explode past the border."));
        sender.sendMessage("");
        sender.sendMessage(Chat.color("&8&l\u00c2\u00bb &6Block Changing"));
        sender.sendMessage(Chat.color("&7Falling Blocks will not work outside border."));
        sender.sendMessage("");
        sender.sendMessage(Chat.color("&8&l\u00c2\u00bb &6Teleportation"));
        sender.sendMessage(Chat.color("&7All types of teleporation disabled outside the border."));
        sender.sendMessage("");
        sender.sendMessage(Chat.color("&cAnd much more, check the spigot overview page for full list..."));
        sender.sendMessage("");
        sender.sendMessage(Chat.color("&8&l&m-----------------------------------------------"));
    }

    /**
     * Both aliases route here, and the output is hardcoded rather than read from the config.
     */
    @Subcommand("version|ver")
    public void onVersion(CommandSender sender) {
        // Version sub-command
        // Send containing message
        sender.sendMessage(Chat.color("&8&l&m------------------------------------------------"));
        sender.sendMessage(Chat.color("&6&l\u00c2\u00bb &eVersion: &f1.2-SNAPSHOT"));
        sender.sendMessage(Chat.color("&6&l\u00c2\u00bb &eAuthor: &fExampleDev"));
        sender.sendMessage("");
        sender.sendMessage(Chat.color("&6&l\u00c2\u00bb &eDiscord: &fhttps://chat.example/invite"));
        sender.sendMessage(Chat.color("&6&l\u00c2\u00bb &eSpigot: &fhttps://profile.example/members/exampledev/"));
        sender.sendMessage(Chat.color("&8&l&m------------------------------------------------"));
    }

    @Subcommand("reload|rl")
    public void onReload(CommandSender sender) {
        // Relaod sub-command
        // Reload config and send reload message
        plugin.reloadConfig();
        // The message is fetched after the reload, so an edited reload message shows up in this
        // same reply.
        sender.sendMessage(Chat.color(plugin.getConfig().getString("Messages.reload-message")));
    }
}

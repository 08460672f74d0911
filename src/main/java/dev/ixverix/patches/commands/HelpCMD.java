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
 * The alias and permission apply to every sub-command in this class, so each handler below needs
 * borderpatches.admin.
 */
@CommandAlias("borderpatches|patches")
@CommandPermission("borderpatches.admin")
public class HelpCMD extends BaseCommand {
    private BorderPatches plugin;

    public HelpCMD(BorderPatches plugin) {
        this.plugin = plugin;
    }

    /**
     * Sends each line of Messages.help-message in order, with %player% replaced by the sender's
     * name. A missing or empty list sends nothing.
     */
    @HelpCommand
    public void onHelp(CommandSender sender) {
        // Help sub-command
        CommandSender p = sender;

        // Loop through help message in config
        for (String msg : plugin.getConfig().getStringList("Messages.help-message")) {
            // Send the message
            p.sendMessage(Chat.color(msg).replace("%player%", p.getName()));
        }
    }

    /**
     * Fixed text. Unlike the help output, none of this is read from the config.
     */
    @Subcommand("list")
    public void onList(CommandSender sender) {
        // List sub-command
        CommandSender p = sender;

        // Send containing message
        p.sendMessage(Chat.color("&8&l&m-----------------------------------------------"));
        // Empty strings act as blank spacer lines between the entries.
        p.sendMessage("");
        p.sendMessage(Chat.color("&8&l\u00c2\u00bb &6Water Flow"));
        p.sendMessage(Chat.color("&7Water will not flow through the border."));
        p.sendMessage("");
        p.sendMessage(Chat.color("&8&l\u00c2\u00bb &6TNT Explosion"));
        p.sendMessage(Chat.color("&7TNT Will not explode past the border."));
        p.sendMessage("");
        p.sendMessage(Chat.color("&8&l\u00c2\u00bb &6Block Changing"));
        p.sendMessage(Chat.color("&7Falling Blocks will not work outside border."));
        p.sendMessage("");
        p.sendMessage(Chat.color("&8&l\u00c2\u00bb &6Teleportation"));
        p.sendMessage(Chat.color("&7All types of teleporation disabled outside the border."));
        p.sendMessage("");
        p.sendMessage(Chat.color("&cAnd much more, check the spigot overview page for full list..."));
        p.sendMessage("");
        p.sendMessage(Chat.color("&8&l&m-----------------------------------------------"));
    }

    /**
     * All lines are fixed strings, and none of them come from the config.
     */
    @Subcommand("version|ver")
    public void onVersion(CommandSender sender) {
        // Version sub-command
        CommandSender p = sender;

        // Send containing message
        p.sendMessage(Chat.color("&8&l&m------------------------------------------------"));
        p.sendMessage(Chat.color("&6&l\u00c2\u00bb &eVersion: &f1.2-SNAPSHOT"));
        p.sendMessage(Chat.color("&6&l\u00c2\u00bb &eAuthor: &fExampleDev"));
        p.sendMessage("");
        p.sendMessage(Chat.color("&6&l\u00c2\u00bb &eDiscord: &fhttps://chat.example/invite"));
        p.sendMessage(Chat.color("&6&l\u00c2\u00bb &eSpigot: &fhttps://profile.example/members/exampledev/"));
        p.sendMessage(Chat.color("&8&l&m------------------------------------------------"));
    }

    /**
     * The reload runs before the message is read, so an edited reload-message shows in this same
     * reply.
     */
    @Subcommand("reload|rl")
    public void onReload(CommandSender sender) {
        // Relaod sub-command
        CommandSender p = sender;

        // Reload config and send reload message
        plugin.reloadConfig();
        p.sendMessage(Chat.color(plugin.getConfig().getString("Messages.reload-message")));
    }
}

package dev.ixverix.borderpatches;

import co.aikar.commands.BukkitCommandManager;

import dev.ixverix.borderpatches.patches.PluginBorder;
import dev.ixverix.borderpatches.patches.VanillaBorder;
import dev.ixverix.borderpatches.utils.ConfigFile;
import dev.ixverix.patches.commands.HelpCMD;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Joins both patch sets: config.yml holds the messages and the earlier Patches.* flags, patches.yml
 * the flags and messages of VanillaBorder and PluginBorder.
 */
public class BorderPatches extends JavaPlugin {
    private static BorderPatches instance;

    public ConfigFile patches;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        patches = new ConfigFile(this, "patches.yml");

        getServer().getPluginManager().registerEvents(new VanillaBorder(), this);
        getServer().getPluginManager().registerEvents(new PluginBorder(), this);
        getServer().getPluginManager().registerEvents(new dev.ixverix.patches.patch.BorderPatches(this), this);

        new BukkitCommandManager(this).registerCommand(new HelpCMD(this));
    }

    /**
     * Re-reads patches.yml as well, so /borderpatches reload applies both files.
     */
    @Override
    public void reloadConfig() {
        super.reloadConfig();
        patches.reload();
    }

    public static BorderPatches getInstance() {
        return instance;
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() {
        return name;
    }

    public boolean setLabel(String label) {
        return true;
    }

    /**
     * Drops the permission; Bukkit's Command keeps it for testPermission.
     */
    public void setPermission(String permission) {
    }

    public String getDescription() {
        return "";
    }

    public boolean register(CommandMap commandMap) {
        return true;
    }

    public boolean unregister(CommandMap commandMap) {
        return true;
    }
}

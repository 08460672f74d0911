// Stand-in for the Bukkit API.
package org.bukkit.event;

// Every event keeps a cancel flag here, where Bukkit gives one to the Cancellable events only.
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}

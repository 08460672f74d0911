// Stand-in for the Bukkit API.
package org.bukkit;

public interface WorldBorder {
    double getSize();

    void setSize(double size);

    Location getCenter();

    void setCenter(double x, double z);
}

// Stand-in for the WorldBorder plug-in: a square border of a radius around a centre.
package com.wimbli.WorldBorder;

import org.bukkit.Location;

public class BorderData {
    private final double x;
    private final double z;
    private final int radius;

    public BorderData(double x, double z, int radius) {
        this.x = x;
        this.z = z;
        this.radius = radius;
    }

    public boolean insideBorder(Location loc) {
        return Math.abs(loc.getX() - x) <= radius && Math.abs(loc.getZ() - z) <= radius;
    }
}

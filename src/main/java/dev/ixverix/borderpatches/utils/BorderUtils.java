/*
 * Tests whether a location lies outside its world's square border, measured on X and Z only. Both
 * tests take the half of the border size as a radius around the border centre's block coordinates,
 * with optional one-block shrinking. Entity and block overloads defer to the location check.
 */
package dev.ixverix.borderpatches.utils;

import org.bukkit.Location;
import org.bukkit.WorldBorder;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class BorderUtils {

    public boolean isOutside(Location loc, boolean useOffset) {
        WorldBorder wb = loc.getWorld().getWorldBorder();
        // Half the side length; useOffset then pulls every edge one block inward.
        double radius = wb.getSize() / 2;

        if (useOffset) {
            radius -= 1;
        }

        double X = loc.getX();
        double Z = loc.getZ();

        // The centre is taken as block coordinates, so a fractional centre is floored first.
        final double minX = wb.getCenter().getBlockX() - radius;
        final double minZ = wb.getCenter().getBlockZ() - radius;

        final double maxX = wb.getCenter().getBlockX() + radius;
        final double maxZ = wb.getCenter().getBlockZ() + radius;

        // The lower edge counts as inside and the upper as outside: size 100, centre 0, offset on
        // gives X=-49.0 inside, X=49.0 outside.
        return X >= maxX || X < minX || Z >= maxZ || Z < minZ;
    }

    // Same check as isOutside, with the border extended by 1.5 blocks
    public boolean isOutsideRadius(Location loc, boolean useOffset) {
        WorldBorder wb = loc.getWorld().getWorldBorder();
        double radius = wb.getSize() / 2 + 1.5;

        if (useOffset) {
            radius -= 1;
        }

        double X = loc.getX();
        double Z = loc.getZ();

        final double minX = wb.getCenter().getBlockX() - radius;
        final double minZ = wb.getCenter().getBlockZ() - radius;

        final double maxX = wb.getCenter().getBlockX() + radius;
        final double maxZ = wb.getCenter().getBlockZ() + radius;

        return X >= maxX || X < minX || Z >= maxZ || Z < minZ;
    }

    public boolean isOutside(Entity entity, boolean useOffset) {
        return isOutside(entity.getLocation(), useOffset);
    }

    public boolean isOutside(Block block, boolean useOffset) {
        return isOutside(block.getLocation(), useOffset);
    }

}

// Stand-in for the WorldBorder plug-in: its instance and the border of each world, set from the console.
package com.wimbli.WorldBorder;

import java.util.HashMap;
import java.util.Map;

public class WorldBorder {
    public static WorldBorder plugin = new WorldBorder();

    private final Map<String, BorderData> borders = new HashMap<>();

    public BorderData getWorldBorder(String worldName) {
        return borders.get(worldName);
    }

    public void setBorder(String worldName, BorderData border) {
        borders.put(worldName, border);
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, PRIMED_TNT, FALLING_BLOCK, CREEPER, ENDERMAN, ZOMBIE
}

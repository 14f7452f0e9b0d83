// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit;

public enum Material {
    AIR, SIGN_POST, CHEST, HOPPER, IRON_INGOT, COBBLESTONE
}

// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}

// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.event;

public interface Listener {
}

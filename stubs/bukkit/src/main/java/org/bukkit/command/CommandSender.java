// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String permission);

    String getName();
}

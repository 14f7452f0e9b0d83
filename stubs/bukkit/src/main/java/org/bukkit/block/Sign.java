// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.block;

public class Sign implements BlockState {

    private final String[] lines;

    public Sign(String... lines) {
        this.lines = lines;
    }

    /** Index 0 is the first line; a line not given is empty. */
    public String getLine(int index) {
        return index < lines.length ? lines[index] : "";
    }
}

// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs each task when its tick comes; the console server ticks it 20 times a second. */
public class BukkitScheduler {

    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long now;

    public synchronized void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.put(task, now + delay);
    }

    /** Runs on the ticking thread as well; a server would run it on a thread of its own. */
    public void runTaskLaterAsynchronously(JavaPlugin plugin, Runnable task, long delay) {
        runTaskLater(plugin, task, delay);
    }

    public synchronized void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            now++;
            List<Runnable> due = new ArrayList<>();
            tasks.entrySet().removeIf(task -> task.getValue() <= now && due.add(task.getKey()));
            for (Runnable task : due) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

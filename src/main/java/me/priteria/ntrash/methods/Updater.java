package me.priteria.ntrash.methods;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads the newest version of a SpigotMC resource and compares it with the plugin's own version.
 * The system property ntrash.updater.url replaces the base address that the id is appended to.
 */
public class Updater {

    public enum UpdateResult {
        FAIL_SPIGOT, NO_UPDATE, UPDATE_AVAILABLE
    }

    private UpdateResult result = UpdateResult.FAIL_SPIGOT;
    private String version;

    public Updater(JavaPlugin plugin, int resourceId) {
        String address = System.getProperty("ntrash.updater.url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(address).openStream()))) {
            version = reader.readLine(); //newest version, null when the answer is empty
            if (version != null) {
                result = version.equals(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
            }
        } catch (IOException e) { //no answer: the result stays FAIL_SPIGOT
        }
    }

    public UpdateResult getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }
}

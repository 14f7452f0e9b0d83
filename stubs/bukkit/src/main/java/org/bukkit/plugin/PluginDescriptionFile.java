// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/** A plug-in's plugin.yml. */
public class PluginDescriptionFile {

    private final YamlConfiguration yml = new YamlConfiguration();

    public PluginDescriptionFile(InputStream stream) {
        try {
            yml.load(stream);
        } catch (IOException | InvalidConfigurationException e) {
            throw new IllegalArgumentException("plugin.yml cannot be read", e);
        }
    }

    /**
     * A missing key gives the text "null" here; Bukkit rejects a plugin.yml lacking name, version
     * or main.
     */
    public String getName() {
        return String.valueOf(yml.get("name"));
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    public String getMain() {
        return String.valueOf(yml.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yml.get("commands");
    }
}

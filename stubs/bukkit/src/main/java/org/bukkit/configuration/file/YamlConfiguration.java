// Stand-in for the Bukkit server API, written for this plug-in's calls; not the real API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Reads and writes YAML with SnakeYAML. */
public class YamlConfiguration extends ConfigurationSection {

    public YamlConfiguration() {
        super(new LinkedHashMap<String, Object>());
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (InputStream stream = new FileInputStream(file)) {
            load(stream);
        }
    }

    @SuppressWarnings("unchecked")
    public void load(InputStream stream) throws IOException, InvalidConfigurationException {
        Object data;
        try {
            data = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        map.clear();
        if (data instanceof Map) {
            map.putAll((Map<String, Object>) data);
        }
    }

    /**
     * Writes only the data, in block style, and never a header, while Bukkit's YamlConfiguration
     * writes one when it is set.
     */
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), new Yaml(options).dump(map).getBytes(StandardCharsets.UTF_8));
    }
}

package me.priteria.ntrash.methods;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import me.priteria.ntrash.main.Redirectioner;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Every method loads the file from disk again on each call. Nothing is cached, so edits on disk
 * are picked up by the next call.
 */
public class YAML {
    /*Static methods to manage yaml files*/

    public static final void generateYAML(String yamlName, File destinationPath) {
        YamlConfiguration configYAML = new YamlConfiguration();
        InputStream is = Redirectioner.getPlugin(Redirectioner.class).getResource(yamlName); //reading data from plugin resources

        BufferedInputStream bis = new BufferedInputStream(is); //fast buffer for data
        try {
            configYAML.load(bis); //setting data from buffer into YamlConfiguration
            if (!destinationPath.exists()) { //checking if default yaml exists in destination path
                configYAML.save(destinationPath); //saving data into destination path
            }
        } catch (IOException | InvalidConfigurationException e) {
        }
    }


    public static final void createPath(File yamlPath, String newPath) {
        YamlConfiguration configYAML = new YamlConfiguration(); //creating empty YamlConfiguration
        try {
            configYAML.load(yamlPath); //setting data from destination into empty YamlConfiguration
        } catch (IOException | InvalidConfigurationException e) {
        }
        if (!configYAML.isSet(newPath)) { //checking if path alredy exists
            configYAML.createSection(newPath); //creating section for new path
        }
        try {
            configYAML.save(yamlPath); //saving the section into the file, as put does
        } catch (IOException e) {
        }
    }

    public static final boolean checkPath(File yamlPath, String path) {
        YamlConfiguration configYAML = new YamlConfiguration(); //creating empty YamlConfiguration
        try {
            configYAML.load(yamlPath); //setting data from destination into empty YamlConfiguration
        } catch (IOException | InvalidConfigurationException e) {
        }
        return configYAML.isSet(path); //returns true if path exists
    }

    public static final void deletePath(File yamlPath, String path) {
        YamlConfiguration configYAML = new YamlConfiguration(); //creating empty YamlConfiguration
        try {
            configYAML.load(yamlPath); //setting data from destination into empty YamlConfiguration
            // Setting a path to null removes that key before the file is saved.
            configYAML.set(path, null);
            configYAML.save(yamlPath);
        } catch (IOException | InvalidConfigurationException e) {
        }
    }

    public static final void put(File yamlPath, String path, Object content) {
        YamlConfiguration configYAML = new YamlConfiguration(); //creating empty YamlConfiguration
        try {
            configYAML.load(yamlPath); //setting data from destination into empty YamlConfiguration
            configYAML.set(path, content); //setting content to path
            configYAML.save(yamlPath);
        } catch (IOException | InvalidConfigurationException e) {
        }
    }

    /**
     * If the file cannot be read, the configuration stays empty and every path returns null.
     * Callers that call toString on the result then throw a NullPointerException.
     */
    public static final Object get(File yamlPath, String path) {
        YamlConfiguration configYAML = new YamlConfiguration(); //creating empty YamlConfiguration
        try {
            configYAML.load(yamlPath); //setting data from destination into empty YamlConfiguration
        } catch (IOException | InvalidConfigurationException e) {
        }
        return configYAML.get(path); //returns a content setted to path
    }

    public static Set list(File yamlPath, String configPath, boolean subpath) {
        YamlConfiguration yamlConfig = new YamlConfiguration();
        try {
            yamlConfig.load(yamlPath);
        } catch (IOException | InvalidConfigurationException e) {
        }
        // getConfigurationSection returns null for an absent path. Passing subpath as true also
        // includes nested keys.
        return yamlConfig.getConfigurationSection(configPath).getKeys(subpath);
    }

    public static final String getString(File yamlPath, String path, String def) {
        Object content = get(yamlPath, path); //content setted to path, def when there is none
        return content == null ? def : content.toString();
    }

    public static final boolean getBoolean(File yamlPath, String path) {
        return Boolean.TRUE.equals(get(yamlPath, path)); //true only for a boolean true
    }
}

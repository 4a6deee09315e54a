// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(InputStream defaults, File file) {
        values = new Yaml().load(defaults);
        try (InputStream in = new FileInputStream(file)) {
            values.putAll(new Yaml().load(in));
        } catch (IOException e) {
            // As on a server, an absent or unreadable file leaves the defaults.
        }
    }

    public FileConfiguration options() {
        return this;
    }

    /**
     * The flag is ignored; in Bukkit it makes saving also write the default values.
     */
    public FileConfiguration copyDefaults(boolean copy) {
        return this;
    }

    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }

    public List<String> getStringList(String path) {
        return (List<String>) values.getOrDefault(path, new ArrayList<>());
    }
}

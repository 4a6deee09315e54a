// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, String> values;

    /**
     * Bukkit rejects a file lacking name, version or main; here none is checked.
     */
    public PluginDescriptionFile(InputStream in) {
        values = new Yaml().load(in);
    }

    public String getName() {
        return values.get("name");
    }

    public String getVersion() {
        return values.get("version");
    }

    public String getMain() {
        return values.get("main");
    }
}

// Stand-in for bStats' MetricsLite: its server can't be reached, so it sends nothing.
package com.calrilor.simplewhitelist.metrics;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {
    public MetricsLite(JavaPlugin plugin) {
    }
}

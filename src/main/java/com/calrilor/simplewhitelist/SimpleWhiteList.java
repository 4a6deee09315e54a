/*
 * Main class of a Bukkit plugin. On enable it prints a console banner, starts MetricsLite, writes
 * the bundled config.yml if none exists, optionally checks the Spigot update endpoint, then
 * registers two join listeners that each receive this instance. The config step must run before
 * the update check, because the check reads the "Updates" key.
 */
package com.calrilor.simplewhitelist;

import com.calrilor.simplewhitelist.events.JoinMessageUpdate;
import com.calrilor.simplewhitelist.events.PlayerJoin;
import com.calrilor.simplewhitelist.metrics.MetricsLite;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleWhiteList extends JavaPlugin{

    public String name = "&b&lSimpleWhiteList> ";
    public String rutaConfig;
    public String latestVersion;
    PluginDescriptionFile pdffile = this.getDescription();
    /**
     * Read once when the plugin object is constructed and then compared against the remote version
     * string.
     */
    public String version = pdffile.getVersion();
    ConsoleCommandSender consoleSender = Bukkit.getConsoleSender();
    
    public SimpleWhiteList() {
    }

    @Override
    public void onEnable(){
        consoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', name + "&aHas been enabled! &fVersion: " + version));
        consoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', name + "&aThanks for using my plugin! &f-ExampleDev"));
        new MetricsLite(this);
        registerConfig();
        // Runs before registerEvents, so listeners created afterwards see latestVersion already
        // settled for this startup.
        checkedUpdate();
        registerEvents();
    }

    @Override   
    public void onDisable(){
        consoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', name + "&cHas been disabled!"));
    }

    public String getVersion() {
        return version;
    }
    
    public String getLatestVersion() {
        // Stays null when updates are disabled, the request fails, or the response is longer than
        // 7 characters.
        return latestVersion;
    }

    public void registerEvents() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new PlayerJoin(this), this);
        pm.registerEvents(new JoinMessageUpdate(this), this);
    }

    public void registerConfig() {
        File config = new File(this.getDataFolder(), "config.yml");
        // Recorded whether or not the file already exists.
        rutaConfig = config.getPath();
        if (!config.exists()) {
            this.getConfig().options().copyDefaults(true);
            // Only writes the default file when none is present, so an existing config.yml is left
            // unchanged.
            saveDefaultConfig();
        }
    }

    public void checkedUpdate() {
        // The value is compared as a string, so only the exact text "true" turns the check on.
        if(this.getConfig().getString("Updates").equals("true")) {
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(
                System.getProperty("spigot.api", "https://api.spigotmc.org") + "/legacy/update.php?resource=70918").openConnection();
                // In milliseconds, applied to both connect and read, so a slow endpoint ends up in
                // the catch block.
                int timeout = 1250;
                con.setConnectTimeout(timeout);
                con.setReadTimeout(timeout);
                // Only the first line of the response is read.
                String line = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
                // Responses longer than 7 characters are not treated as a version string
                if (line.length() <= 7) {
                    latestVersion = line;
                    // This is plain string inequality rather than an ordering, so "1.3" against a
                    // remote "1.2" also prints the notice.
                    if (!this.version.equals(latestVersion)) {
                        consoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&', name + "&aThere is a new version available. " + ChatColor.WHITE + latestVersion));
                        consoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&',  name + "&aYou can download it at: " + ChatColor.WHITE + "https://www.spigotmc.org/resources/70918/"));  
                    }
                }
            } catch (Exception ex) {
                // Any exception from connecting, reading or parsing lands here, leaving
                // latestVersion unchanged.
                consoleSender.sendMessage(ChatColor.translateAlternateColorCodes('&',  name + "&cError verifying update."));
            }
        }    
    }
}

/*
 * Tells operators on join that a different plugin version is available, using the version the
 * startup update check stored on the plugin.
 */
package com.calrilor.simplewhitelist.events;

import com.calrilor.simplewhitelist.SimpleWhiteList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinMessageUpdate implements Listener {

    private SimpleWhiteList plugin;

    public JoinMessageUpdate(SimpleWhiteList plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void playerJoin(PlayerJoinEvent event) {
        Player p = event.getPlayer();
        // Only operators are told, and only of a version the startup check accepted.
        if (p.isOp() && plugin.getLatestVersion() != null && plugin.getVersion().equals(plugin.getLatestVersion()) != true) {
            // Updates is read again at each join, so the notice also depends on the currently
            // loaded config, not only on its value at startup.
            if(this.plugin.getConfig().getString("Updates").equals("true")) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.name + "&a&lThere is a new version available. " + ChatColor.WHITE + plugin.latestVersion));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.name + "&a&lYou can download it at: " + ChatColor.WHITE + "https://www.spigotmc.org/resources/70918/"));
            }
        }
    }

}

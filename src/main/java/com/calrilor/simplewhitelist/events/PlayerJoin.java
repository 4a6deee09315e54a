/*
 * Enforces the plugin's own whitelist at login from the config: WhiteList turns it on, PlayerList
 * holds allowed names, Permission grants a bypass and Message is the kick text.
 */
package com.calrilor.simplewhitelist.events;

import com.calrilor.simplewhitelist.SimpleWhiteList;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerJoin implements Listener {

    private SimpleWhiteList plugin;

    public PlayerJoin(SimpleWhiteList plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public boolean PlayerLogin(PlayerLoginEvent e) {
        Player p = e.getPlayer();
        if(plugin.getConfig().getString("WhiteList").equals("true")) {
            List<String> whitelistPlayers = plugin.getConfig().getStringList("PlayerList");
            // Name matching is exact and case-sensitive; being listed or having the permission is
            // enough to pass.
            if(!whitelistPlayers.contains(p.getName()) && !p.hasPermission(plugin.getConfig().getString("Permission"))) {
                // With Message "&cSorry %player%" and player Steve, the kick reason becomes a red
                // "Sorry Steve".
                e.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, ChatColor.translateAlternateColorCodes('&',  plugin.getConfig().getString("Message").replaceAll("%player%", p.getName())));
            } else {
                return false;
            }
        }
        return false;
    }
}

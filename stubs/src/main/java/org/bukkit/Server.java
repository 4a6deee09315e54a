// Stand-in for the Bukkit server; main is the start.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface without main; this class runs the whole cycle of enable, one
 * login per argument, then disable.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        Bukkit.server = new Server();
        PluginManager pm = Bukkit.server.pluginManager;
        String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).newInstance();
        plugin.onEnable();
        for (String arg : args) {
            Player player = new Player(arg);
            PlayerLoginEvent login = new PlayerLoginEvent(player);
            pm.callEvent(login);
            if (login.result == PlayerLoginEvent.Result.ALLOWED) {
                pm.callEvent(new PlayerJoinEvent(player));
            } else {
                System.out.println(player.getName() + " was kicked: " + login.kickMessage);
            }
        }
        plugin.onDisable();
    }
}

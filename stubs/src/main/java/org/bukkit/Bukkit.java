// Stand-in for Bukkit's access to the server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return new ConsoleCommandSender();
    }
}

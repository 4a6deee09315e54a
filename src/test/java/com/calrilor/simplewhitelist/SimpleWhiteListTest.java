/*
 * Runs the plugin end to end on the stub server. run points the update check at a local URL
 * through the spigot.api property, sends System.out to a buffer, passes player specs to
 * Server.main and returns all printed text. The first test starts with no config file and port 1,
 * where it expects the update check to fail. The second writes its own config and answers the
 * check from a local HTTP server.
 */
package com.calrilor.simplewhitelist;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Test;

public class SimpleWhiteListTest {
    private final File config = new File("plugins/SimpleWhiteList/config.yml");

    private String run(int apiPort, String... players) throws Exception {
        System.setProperty("spigot.api", "http://127.0.0.1:" + apiPort);
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush and UTF-8 on both sides keep the § colour codes intact when the buffer is
        // decoded.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(players);
        System.setOut(console);
        return out.toString("UTF-8");
    }

    @Test
    public void whitelistKicksOnlyUnlistedPlayers() throws Exception {
        // Deleting the file makes the run create it from the bundled default, which the first
        // assertion checks.
        config.delete();
        String out = run(1, "Steve", "Notch", "Alex:simplewhitelist.bypass", "Boss:op");
        assertTrue(config.exists());
        assertTrue(out.contains("Has been enabled! \u00a7fVersion: 1.0"));
        assertTrue(out.contains("Error verifying update."));
        // Counts occurrences: output with one "kicked" splits into two parts, giving 1.
        assertEquals(1, out.split("kicked").length - 1);
        assertTrue(out.contains("Steve was kicked: \u00a7cSteve is not whitelisted!"));
        assertFalse(out.contains("[to Boss]"));
        assertTrue(out.contains("Has been disabled!"));
    }

    @Test
    public void newVersionIsToldToConsoleAndOps() throws Exception {
        String existing = "WhiteList: false\nUpdates: true\n";
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), existing.getBytes());
        // Port 0 lets the system pick a free port, which is read back when calling run.
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> {
            // The length 3 matches the bytes of "9.9".
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("9.9".getBytes());
            exchange.close();
        });
        api.start();
        String out = run(api.getAddress().getPort(), "Steve", "Boss:op");
        api.stop(0);
        // A config that already exists is left byte for byte as written.
        assertEquals(existing, new String(Files.readAllBytes(config.toPath())));
        assertFalse(out.contains("kicked"));
        String name = "\u00a7b\u00a7lSimpleWhiteList> \u00a7a";
        assertTrue(out.contains("[Server] " + name + "There is a new version available. \u00a7f9.9\n[Server] " + name + "You can"));
        assertTrue(out.contains("[to Boss] " + name + "\u00a7lThere is a new version available. \u00a7f9.9\n[to Boss] " + name + "\u00a7lYou can"));
        assertFalse(out.contains("[to Steve]"));
    }
}

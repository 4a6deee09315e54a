// Stand-in for Bukkit's Player: NAME[:op][:permission...].
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

public class Player {
    private final List<String> parts;

    public Player(String spec) {
        parts = Arrays.asList(spec.split(":"));
    }

    public String getName() {
        return parts.get(0);
    }

    public boolean isOp() {
        return parts.lastIndexOf("op") > 0;
    }

    public boolean hasPermission(String permission) {
        // Ops pass every check here; Bukkit denies ops permissions that default to false.
        return isOp() || parts.lastIndexOf(permission) > 0;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + getName() + "] " + message);
    }
}

// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
    /**
     * Bukkit also has KICK_FULL, KICK_BANNED and KICK_OTHER.
     */
    public enum Result { ALLOWED, KICK_WHITELIST }

    private final Player player;
    public Result result = Result.ALLOWED;
    public String kickMessage;

    public PlayerLoginEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.kickMessage = message;
    }
}

/*
 * Holds a script runner for player events and exposes no operations.
 */
package app.playerbridge;

import app.jsbridge.ScriptRunner;

public final class PlayerEventSender {
    private final ScriptRunner bridge;

    public PlayerEventSender(ScriptRunner bridge) {
        this.bridge = bridge;
    }
}

/*
 * Exposes a script runner through a public final field.
 */
package app.playerbridge;

import app.jsbridge.ScriptRunner;

public final class PlayerStateHolder {
    public final ScriptRunner bridge;

    public PlayerStateHolder(ScriptRunner bridge) {
        this.bridge = bridge;
    }
}

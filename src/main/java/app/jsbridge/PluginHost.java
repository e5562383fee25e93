/*
 * Holds a ScriptRunner, a mutable list of pending items and the current ComponentGroup, with no
 * behavior of its own.
 */
package app.jsbridge;

import java.util.ArrayList;
import java.util.List;

public final class PluginHost {

    final List pending = new ArrayList<>();
    public final ScriptRunner scriptRunner;
    public ComponentGroup current;

    public PluginHost(ScriptRunner scriptRunner) {
        this.scriptRunner = scriptRunner;
    }
}

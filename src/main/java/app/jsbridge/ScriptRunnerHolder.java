/*
 * Holds one ScriptRunner in a final field set at construction.
 */
package app.jsbridge;

public final class ScriptRunnerHolder {

    public final ScriptRunner scriptRunner;

    public ScriptRunnerHolder(ScriptRunner scriptRunner) {
        this.scriptRunner = scriptRunner;
    }
}

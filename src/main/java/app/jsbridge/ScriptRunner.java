/*
 * Abstract entry point that runs a script string with two flags and an optional, possibly empty,
 * list of required license features.
 */
package app.jsbridge;

import app.license.LicenseFeature;

public abstract class ScriptRunner {

    public abstract void executeScript(
        String script,
        boolean requireJavaScriptEnabled,
        boolean errorLogging,
        LicenseFeature... requiredComponents
    );
}

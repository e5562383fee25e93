/*
 * Static helper that wraps a component name, target state and flags in a
 * PackageManager.ComponentEnabledSetting, passing all three through unchanged.
 */
package app.startup2;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;

public abstract class ComponentSettings {
    @NotNull
    public static PackageManager.ComponentEnabledSetting create(@NotNull ComponentName componentName, int newState, int flags) {
        return new PackageManager.ComponentEnabledSetting(componentName, newState, flags);
    }
}

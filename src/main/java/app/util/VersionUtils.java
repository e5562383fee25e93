/*
 * Tells whether the device's Android API level is at least the given version.
 */
package app.util;

import android.os.Build;

public abstract class VersionUtils {
    public static final boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}

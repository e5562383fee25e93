/*
 * Chooses the runtime permission string to request before reading images or video, based on the
 * device SDK level that SdkVersionProvider reports.
 */
package ixlelio;

import android.Manifest;
import android.os.Build;

import app.sdk.SdkVersionProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPermissions {

    private final SdkVersionProvider appVersionProvider;

    public MediaPermissions(SdkVersionProvider appVersionProvider) {
        Intrinsics.checkNotNullParameter(appVersionProvider, "appVersionProvider");
        this.appVersionProvider = appVersionProvider;
    }

    public final String imagePermission() {
        // From API 33 (TIRAMISU) on, the granular media permission is returned; on older levels
        // both methods fall back to WRITE_EXTERNAL_STORAGE.
        if (appVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        }
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public final String videoPermission() {
        if (appVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            return Manifest.permission.READ_MEDIA_VIDEO;
        }
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }
}

/*
 * Adapts a permission outcome to the caller's two Runnables: a grant runs permissionGranted, a
 * denial runs permissionDenied, and a retry asks the owning PermissionRequester to check the named
 * permission again.
 */
package com.rensavel.weathereyeandroid.unified.widget;

import com.rensavel.weathereyeandroid.unified.permission.PermissionResultListener;

class PermissionCallback implements PermissionResultListener {
    final PermissionRequester requester;
    final Runnable permissionDenied;
    final Runnable permissionGranted;

    PermissionCallback(PermissionRequester requester, Runnable permissionDenied, Runnable permissionGranted) {
        this.requester = requester;
        this.permissionDenied = permissionDenied;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public void onGranted() {
        permissionGranted.run();
    }

    @Override
    public void onRetry(String permission) {
        // Going back through the requester reuses the listener it built in its latest accept call.
        requester.requestPermission(permission);
    }

    @Override
    public void onDenied() {
        permissionDenied.run();
    }
}

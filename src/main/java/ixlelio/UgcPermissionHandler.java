/*
 * requestPermission records the media type and starts a permission check for the weakly held
 * activity, with this object receiving the results on the calling thread. Denial and rationale
 * callbacks show dialogs only while that activity is alive and not finishing. A responded flag
 * kept through AppPermissionPreferences decides when a permanent denial leads to a dialog that
 * points to the app settings. Confirming the rationale dialog re-enters requestPermission with the
 * stored media type.
 */
package ixlelio;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.unified.model.AppPermissionResponse;
import com.rensavel.weathereyeandroid.unified.ugc.IxleLioActivity;

import java.lang.ref.WeakReference;

import app.core.prefs.SharedPrefsStore;
import kotlin.jvm.internal.Intrinsics;
import permissions.AppPermissionPreferences;

/**
 * Dexter listener for one media permission. On grant it opens IxleLioActivity with the media
 * type stored by the last requestPermission call.
 */
public final class UgcPermissionHandler implements PermissionListener {

    private final Context context;
    private final String weatherCode;
    private final SharedPrefsStore preferences;
    /**
     * Once the activity is collected, requests are skipped and denial or rationale callbacks show
     * nothing.
     */
    private final WeakReference activityRef;
    /**
     * Starts at -1 and is set by each requestPermission call that finds the activity; the grant
     * intent and the rationale retry both read it.
     */
    private int mediaType;

    public UgcPermissionHandler(Context context, String weatherCode, SharedPrefsStore preferences, WeakReference activityRef) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "defaultTWNAppSharedPreferences");
        Intrinsics.checkNotNullParameter(activityRef, "activityWR");
        this.context = context;
        this.weatherCode = weatherCode;
        this.preferences = preferences;
        this.activityRef = activityRef;

        mediaType = -1;
    }

    /**
     * Opens this app's system details screen, addressed by a package: URI built from the context's
     * package name, with request code 0.
     */
    private static final void openAppSettings(final UgcPermissionHandler this_, final Activity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + this_.context.getPackageName());
        intent.setData(uri);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Does nothing; pressing the button is enough to close the dialog.
     */
    private static final void dismissDialog(DialogInterface dialog, int which) {
    }

    /**
     * Resumes Dexter's pending request through the token, then starts a new check for the same
     * permission name with the media type stored on this handler.
     */
    private static final void continuePermissionRequest(final PermissionToken token, final UgcPermissionHandler this_, final PermissionRequest permission, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(permission, "$permission");
        token.continuePermissionRequest();
        final int finalMediaType = this_.mediaType;
        final String permissionName = permission.getName();
        Intrinsics.checkNotNullExpressionValue(permissionName, "permission.name");
        this_.requestPermission(finalMediaType, permissionName);
    }

    private static final void cancelPermissionRequest(final PermissionToken token, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(token, "$token");
        token.cancelPermissionRequest();
    }

    public final void requestPermission(int mediaType, String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // When the activity has been collected, the call does nothing and mediaType keeps its
        // earlier value.
        if (activityRef.get() != null) {
            this.mediaType = mediaType;
            Dexter.withActivity((Activity) activityRef.get())
                    .withPermission(permission)
                    .withListener(this)
                    .onSameThread()
                    .check();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        final Activity activity = (Activity) activityRef.get();
        if (activity == null || activity.isFinishing()) return;
        AppPermissionPreferences permissionResponse = new AppPermissionPreferences(preferences, AppPermissionResponse.class);
        // A non-permanent denial clears the responded flag, and a permanent one with the flag
        // clear only sets it and returns. The settings dialog therefore appears when a permanent
        // denial finds the flag already set, as on the second permanent denial in a row or after
        // an earlier grant.
        if (!response.isPermanentlyDenied()) {
            permissionResponse.setResponded(false);
            return;
        }
        if (!permissionResponse.hasResponded()) {
            permissionResponse.setResponded(true);
            return;
        }
        new MaterialAlertDialogBuilder(context)
                .setMessage(R.string.storage_rationale_settings_message)
                .setPositiveButton(R.string.rationale_message_gotosettings, (dialog, which) -> openAppSettings(this, activity, dialog, which))
                .setNegativeButton(R.string.dismiss, (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    @Override
    public void onPermissionGranted(final PermissionGrantedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Runs without checking the activity reference and starts the activity from the stored
        // context. A null weatherCode becomes an empty extra, and the responded flag is set after
        // the launch.
        final Intent intent = new Intent(context, IxleLioActivity.class);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("weatherCode", weatherCode != null ? weatherCode : "");
        context.startActivity(intent);
        final AppPermissionPreferences permissionResponse = new AppPermissionPreferences(preferences, AppPermissionResponse.class);
        permissionResponse.setResponded(true);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(final PermissionRequest permission, final PermissionToken token) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(token, "token");
        final Activity activity = (Activity) activityRef.get();
        if (activity == null || activity.isFinishing()) return;
        // The dialog can't be closed by back or an outside touch, so the user has to pick a
        // button, which either continues or cancels the pending token.
        new MaterialAlertDialogBuilder(context)
                .setMessage(R.string.storage_rationale_message)
                .setPositiveButton(R.string.rationale_message_allow, (dialog, which) -> continuePermissionRequest(token, this, permission, dialog, which))
                .setNegativeButton(R.string.rationale_message_deny, (dialog, which) -> cancelPermissionRequest(token, dialog, which))
                .setCancelable(false)
                .show();
    }
}

/*
 * Requests a runtime permission through Dexter, defaulting to microphone recording, and reports a
 * grant by emitting true on a single-event result; denials emit nothing. After a denial, a dialog
 * offers to open the app's settings page. When a rationale is needed, a dialog that cannot be
 * cancelled lets the user continue or cancel the request. Requests and dialogs proceed only while
 * the weakly held activity exists, and dialogs also require that it is not finishing.
 */
package app.permissions;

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

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import app.ui.system.SingleLiveEvent;

public final class MicrophonePermissionListener implements PermissionListener {
    
    private final Context appContext;
    /**
     * Held weakly so this listener does not keep the activity alive; each request and dialog
     * checks it before acting.
     */
    private final java.lang.ref.WeakReference activityRef;
    
    private final SingleLiveEvent mutableResult;
    /**
     * The same object as mutableResult, handed to observers through getResult.
     */
    private final SingleLiveEvent result;
    
    /**
     * Starts at -1 and is set on each request that goes ahead, so a retry after a rationale reuses
     * the same code.
     */
    private int requestCode;

    /**
     * context serves permission checks, Dexter and dialog building; activityWR supplies the
     * activity for liveness checks and for launching settings.
     */
    public MicrophonePermissionListener(Context context, java.lang.ref.WeakReference activityWR) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityWR, "activityWR");
        this.appContext = context;
        this.activityRef = activityWR;
        this.requestCode = -1;
        this.mutableResult = new SingleLiveEvent();
        this.result = this.mutableResult;
    }

    public final SingleLiveEvent getResult() {
        return this.result;
    }

    /**
     * When bit 2 of mask is set, the given permission is replaced by RECORD_AUDIO. For example, a
     * mask of 2 or 3 forces the microphone permission, while 0 or 1 keeps the passed one.
     */
    public static void requestPermissionWithDefaults(MicrophonePermissionListener instance, int requestCode, String permission, int mask, Object marker) {
        if ((mask & 2) != 0) {
            permission = "android.permission.RECORD_AUDIO";
        }
        instance.requestPermission(requestCode, permission);
    }

    public final boolean hasMicrophonePermission() {
        // 0 equals PackageManager.PERMISSION_GRANTED, so this is true only when audio recording is
        // already allowed.
        return this.appContext.checkSelfPermission("android.permission.RECORD_AUDIO") == 0;
    }

    public final void requestPermission(int requestCode, String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        java.lang.ref.WeakReference weakReference = this.activityRef;
        // Once the activity is gone, nothing is requested and requestCode keeps its old value.
        if (weakReference.get() != null) {
            this.requestCode = requestCode;
            // onSameThread makes Dexter call this listener back on the calling thread.
            Dexter.withContext(this.appContext).withPermission(permission).withListener((this)).onSameThread().check();
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Only grants emit; a denial shows a dialog and leaves the result silent.
        this.mutableResult.emit(true);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        final Activity activity = (Activity) this.activityRef.get();
        // True only when the activity still exists and is not finishing, the sole case in which a
        // dialog is shown.
        boolean activeFinishing = (activity == null || activity.isFinishing()) == false;
        if (activeFinishing) {
            // The positive button sends the user to the app's settings page, and the negative
            // button just closes the dialog.
            new MaterialAlertDialogBuilder(this.appContext).setMessage(R.string.gen_ai_prompt_message).setPositiveButton(R.string.rationale_message_gotosettings, (dialog, which) -> {
                openAppSettings(this, activity, dialog, which);
            }).setNegativeButton(R.string.dismiss, (dialog, which) -> {
                ignoreDialog(dialog, which);
            }).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(token, "token");
        final Activity activity = (Activity) this.activityRef.get();
        boolean activeFinishing = (activity == null || activity.isFinishing()) == false;
        if (activeFinishing) {
            // Since the dialog cannot be cancelled, the user must pick a button, which either
            // continues or cancels the permission token.
            new MaterialAlertDialogBuilder(this.appContext).setMessage(R.string.gen_ai_prompt_message).setPositiveButton(R.string.rationale_message_allow, (dialog, which) -> {
                continueAndRequest(token, this, permission, dialog, which);
            }).setNegativeButton(R.string.rationale_message_deny, (dialog, which) -> {
                cancelRequest(token, dialog, which);
            }).setCancelable(false).show();
        }
    }


    private static final void openAppSettings(MicrophonePermissionListener listener, Activity activity, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package:" URI plus this app's package name opens the app's own details page in
        // system settings.
        intent.setData(Uri.parse("package:" + listener.appContext.getPackageName()));
        activity.startActivityForResult(intent, 0);
    }

    private static final void ignoreDialog(DialogInterface dialogInterface, int i) {
    }

    private static final void continueAndRequest(PermissionToken token, MicrophonePermissionListener listener, PermissionRequest permission, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(permission, "$permission");
        // After the token is continued, the request is issued again with the saved request code
        // and the same permission name; this is skipped if the activity has since gone.
        token.continuePermissionRequest();
        int i2 = listener.requestCode;
        String name = permission.getName();
        Intrinsics.checkNotNullExpressionValue(name, "permission.name");
        listener.requestPermission(i2, name);
    }

    private static final void cancelRequest(PermissionToken token, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(token, "$token");
        // Cancelling the token ends this request without emitting anything on the result.
        token.cancelPermissionRequest();
    }
}

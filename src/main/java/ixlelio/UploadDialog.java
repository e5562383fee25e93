/*
 * Shows the upload chooser dialog with gallery, photo and video options and routes a tap into the
 * media permission flow. Each option checks AuthSession. A signed-in user gets the dialog closed
 * and UgcPermissionHandler asked for the matching permission with a media type. A signed-out user
 * is sent to the sign-in screen and the dialog stays open. MediaPermissions supplies the
 * permission string, so the request follows the device SDK level.
 */
package ixlelio;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.unified.activity.SignUpSignInActivity;

import app.auth2.AuthSession;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadDialog {

    public static final Companion Companion = new Companion(null);
    public static final int stability = 8;

    private final AuthSession authManager;
    private final MediaPermissions permissionInteractor;

    public UploadDialog(AuthSession authManager, MediaPermissions granularMediaPermissionsInteractor) {
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        Intrinsics.checkNotNullParameter(granularMediaPermissionsInteractor, "granularMediaPermissionsInteractor");
        this.authManager = authManager;
        this.permissionInteractor = granularMediaPermissionsInteractor;
    }

    private final void launchSignIn(Activity activity) {
        // Started with request code 1, so the result returns to the given activity's
        // onActivityResult.
        activity.startActivityForResult(SignUpSignInActivity.createIntent(activity), 1);
    }

    private final void handlePermissionClick(
            AlertDialog dialog,
            UgcPermissionHandler ugcPermissionHandler,
            Activity activity,
            int mediaType,
            String permission) {
        // The dialog is dismissed before the permission check starts, and only on the signed-in
        // path.
        if (authManager.isSignedIn()) {
            dialog.dismiss();
            ugcPermissionHandler.requestPermission(mediaType, permission);
        } else {
            launchSignIn(activity);
        }
    }

    // Media types: 101 gallery, 102 photo, 103 video
    private static final void onGalleryClick(final UploadDialog this_, AlertDialog dialog, UgcPermissionHandler ugcPermissionHandler, Activity activity, View view) {
        // Each handler gets the dialog, handler and activity captured by showUploadDialog; the
        // View argument is not used.
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(ugcPermissionHandler, "$ugcPermissionHandler");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        this_.handlePermissionClick(dialog, ugcPermissionHandler, activity, 101, this_.permissionInteractor.imagePermission());
    }

    /**
     * Photo uses the image permission just as gallery does, and only video asks for the video
     * permission. For example, on API 33 and up a photo tap requests READ_MEDIA_IMAGES with type
     * 102.
     */
    private static final void onPhotoClick(final UploadDialog this_, AlertDialog dialog, UgcPermissionHandler ugcPermissionHandler, Activity activity, View view) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(ugcPermissionHandler, "$ugcPermissionHandler");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        this_.handlePermissionClick(dialog, ugcPermissionHandler, activity, 102, this_.permissionInteractor.imagePermission());
    }

    private static final void onVideoClick(final UploadDialog this_, AlertDialog dialog, UgcPermissionHandler ugcPermissionHandler, Activity activity, View view) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(ugcPermissionHandler, "$ugcPermissionHandler");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        this_.handlePermissionClick(dialog, ugcPermissionHandler, activity, 103, this_.permissionInteractor.videoPermission());
    }

    public final void showUploadDialog(Activity activity, UgcPermissionHandler ugcPermissionHandler) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(ugcPermissionHandler, "ugcPermissionHandler");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setView(R.layout.upload_dialog);
        // Views are looked up only after show(), because an AlertDialog installs its content when
        // it is created, and show() creates it.
        final AlertDialog dialog = builder.show();
        View gallery = dialog.findViewById(R.id.open_gallery_wrapper);
        // A wrapper missing from the layout is skipped, which leaves that option with no click
        // handler.
        if (gallery != null) {
            gallery.setOnClickListener(v -> onGalleryClick(this, dialog, ugcPermissionHandler, activity, v));
        }
        View photo = dialog.findViewById(R.id.open_photo_wrapper);
        if (photo != null) {
            photo.setOnClickListener(v -> onPhotoClick(this, dialog, ugcPermissionHandler, activity, v));
        }
        View video = dialog.findViewById(R.id.open_video_wrapper);
        if (video != null) {
            video.setOnClickListener(v -> onVideoClick(this, dialog, ugcPermissionHandler, activity, v));
        }
    }

    /**
     * Has no members besides its constructors; the public one that takes the marker delegates to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

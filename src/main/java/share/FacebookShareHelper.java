/*
 * Wraps a Facebook ShareDialog and CallbackManager for sharing a photo. canShowDialog asks whether
 * the dialog can show photo content, and showDialog opens it. registerCallback ties share results
 * to the CallbackManager. Results reach that callback only after registerCallback has run and the
 * host passes its activity results to onActivityResult. A successful share records one click
 * through the SingleClickTracker, while cancel and error are only logged.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import analytics3.SingleClickTracker;

import app.core.log.Logger2;

import com.rensavel.weathereyeandroid.unified.activity.ShareIntents;

import lu.s_2;

public final class FacebookShareHelper {
    private final ShareDialog shareDialog;
    private final CallbackManager callbackManager;
    private final SingleClickTracker clickEventNoCounter;

    public FacebookShareHelper(ShareDialog shareDialog, CallbackManager callbackManager, SingleClickTracker clickEventNoCounter) {
        s_2.j(shareDialog, "shareDialog");
        s_2.j(callbackManager, "callbackManager");
        s_2.j(clickEventNoCounter, "clickEventNoCounter");
        this.shareDialog = shareDialog;
        this.callbackManager = callbackManager;
        this.clickEventNoCounter = clickEventNoCounter;
    }

    /**
     * Static accessor through which the anonymous callback reaches the tracker.
     */
    public static final SingleClickTracker getClickEventNoCounter(FacebookShareHelper helper) {
        return helper.clickEventNoCounter;
    }

    public final Uri createImageUri(Bitmap bitmap, String str, Context context) {
        s_2.j(bitmap, "bitmap");
        s_2.j(str, "id");
        s_2.j(context, "context");
        // The Uri comes entirely from ShareIntents.getImageUri, given the bitmap, the id and the
        // context.
        return ShareIntents.getImageUri(bitmap, str, context);
    }

    public final boolean canShowDialog() {
        // Checks against an empty photo content built from a fresh builder, so the answer does not
        // depend on any particular image.
        return shareDialog.canShow(new SharePhotoContent.Builder().build());
    }

    public final void onActivityResult(int i, int i2, Intent intent) {
        // Without this forwarding, the CallbackManager never sees the result and none of the
        // callbacks below run.
        callbackManager.onActivityResult(i, i2, intent);
    }

    public final void registerCallback() {
        shareDialog.registerCallback(callbackManager, new FacebookCallback() {
            public void handleSuccess(Sharer.Result result) {
                s_2.j(result, "result");
                Logger2.getInstance().debug("FacebookShare", "onSuccess: " + result);
                // Only success is tracked, with the labels shareViaFacebookButton and share.
                FacebookShareHelper.getClickEventNoCounter(FacebookShareHelper.this).trackClick("shareViaFacebookButton", "share");
            }

            @Override
            public void onCancel() {
                Logger2.getInstance().debug("FacebookShare", "onCancel:");
            }

            @Override
            public void onError(FacebookException facebookException) {
                s_2.j(facebookException, "error");
                Logger2.getInstance().debug("FacebookShare", "onError: " + facebookException);
            }

            @Override
            public void onSuccess(Object obj) {
                // Untyped entry from FacebookCallback; it casts the result to Sharer.Result and
                // delegates to handleSuccess.
                handleSuccess((Sharer.Result) obj);
            }
        });
    }

    public final void showDialog(SharePhotoContent sharePhotoContent) {
        s_2.j(sharePhotoContent, "content");
        // AUTOMATIC mode leaves the choice of presentation to the Facebook SDK.
        shareDialog.show(sharePhotoContent, ShareDialog.Mode.AUTOMATIC);
    }
}

/*
 * Sends feedback by handing an email draft to another app, and builds a one-line description of
 * the app and device for the message. The version shown is the injected AppVersionInfo's full
 * version string, so it matches what that object was constructed with.
 */
package app.startup2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.serialization.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FeedbackEmailSender {
    private final AppVersionInfo appVersionProvider;

    public FeedbackEmailSender(@NotNull AppVersionInfo appVersionProvider) {
        Intrinsics.checkNotNullParameter(appVersionProvider, "appVersionProvider");
        this.appVersionProvider = appVersionProvider;
    }

    public final void sendFeedbackEmail(@NotNull Context context, @NotNull String subject, @NotNull String... addresses) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a mailto URI and no address limits resolution to apps that handle email.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", addresses);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        // Equals FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TASK; the new-task flag lets
        // startActivity work from a context that is not an activity.
        intent.addFlags(268468224);
        // With no matching app the method returns silently instead of letting startActivity throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @NotNull
    public final String buildFeedbackInfo(@NotNull Context context, int stringResId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Produces text of the form "Label: full version, device model, OS version", where Label
        // is the resolved string resource.
        return context.getString(stringResId) + ": " + this.appVersionProvider.getFullVersion() + ", " + DeviceInfo.getDeviceModel() + ", " + DeviceInfo.getOsVersion();
    }
}

/*
 * Returns the text of the system's background-location choice so that prompts can quote the option
 * the user has to pick.
 */
package app.permissions2;

import android.content.Context;

import app.resources.R;
import app.sdk.SdkVersionProvider;

import lu.s_2;

public final class BackgroundLabelProvider {
    private final Context context;
    private final SdkVersionProvider sdkVersionProvider;

    public BackgroundLabelProvider(Context context, SdkVersionProvider sdkVersionProvider) {
        s_2.j(context, "context");
        s_2.j(sdkVersionProvider, "sdkVersionProvider");
        this.context = context;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    public final String getBackgroundLocationLabel() {
        // From API 30 the localized label comes from
        // PackageManager.getBackgroundPermissionOptionLabel, so it matches the settings screen;
        // below 30 the app's own allow_all_the_time string is used instead.
        if (this.sdkVersionProvider.isSdkVersionAtLeast(30)) {
            return this.context.getPackageManager().getBackgroundPermissionOptionLabel().toString();
        }
        String string = this.context.getString(R.string.allow_all_the_time);
        s_2.i(string, "{\n            context.ge…w_all_the_time)\n        }");
        return string;
    }
}

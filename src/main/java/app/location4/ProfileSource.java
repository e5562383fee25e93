/*
 * Given a Context, reports whether it is enabled and supplies a Profile.
 */
package app.location4;

import android.content.Context;

import com.rensavel.data.sdk.location.breadcrumbs.profiles.Profile;

public interface ProfileSource {
    boolean isEnabled(Context context);
    Profile getProfile(Context context);
}

/*
 * Keeps the subscription count and the notification-types string in shared preferences under two
 * fixed keys. The count is exposed only while the remote config reports the feature enabled. When
 * it is disabled, readers get null instead of a number, but the stored value is left in place.
 */
package app.cnp2;

import android.util.Log;

import com.rensavel.android.common.configuration.model.Cnp2RemoteConfig;

import app.core.prefs.SharedPrefsStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CnpTrackingRepositoryImpl implements CnpTrackingRepository {
    private final SharedPrefsStore prefs;
    private final Cnp2RemoteConfig remoteConfig;

    public CnpTrackingRepositoryImpl(SharedPrefsStore appSharedPreferences,
                                     Cnp2RemoteConfig cnp2RemoteConfig) {
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(cnp2RemoteConfig, "cnp2RemoteConfig");
        this.prefs = appSharedPreferences;
        this.remoteConfig = cnp2RemoteConfig;
    }

    @Override
    public String getNotificationTypes() {
        // Returns the literal "None" when nothing has been stored yet, and each read is logged
        // under the repository tag.
        String string = this.prefs.getString(NOTIFICATION_TYPES_KEY, "None");
        Log.d("CnpTrackingRepository", "getNotificationTypes: " + string);
        return string;
    }

    @Override
    public void setSubscriptionCount(int count) {
        // No range check is done here, so negative counts are stored as given and only clamped to
        // zero when read.
        this.prefs.putInt(PREFS_KEY_SUBSCRIPTION_COUNT, count);
    }

    @Override
    public void setNotificationTypes(String notificationTypes) {
        Intrinsics.checkNotNullParameter(notificationTypes, "notificationTypes");
        Log.d("CnpTrackingRepository", "setNotificationTypes: " + notificationTypes);

        this.prefs.putString(NOTIFICATION_TYPES_KEY,  notificationTypes);
    }

    @Override
    public Integer getSubscriptionCount() {
        // A disabled remote config yields null, which is why the return type is the boxed Integer.
        if (!this.remoteConfig.getEnabled()) {
            return null;
        }
        // The default -1 marks a missing key, and it and any other negative value read back as 0.
        // For example, a stored -5 returns 0 and a stored 3 returns 3.
        int i = this.prefs.getInt(PREFS_KEY_SUBSCRIPTION_COUNT, -1);
        return Integer.valueOf(i < 0 ? 0 : i);
    }

    private static final String PREFS_KEY_SUBSCRIPTION_COUNT = "psa_subscription_count";
    public static final Companion Companion = new Companion(null);
    private static final String NOTIFICATION_TYPES_KEY = "notification_types_key";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

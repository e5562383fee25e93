/*
 * Reports whether the app may post notifications and whether chosen channels are blocked, and
 * requests POST_NOTIFICATIONS through Dexter. areChannelsEnabled first reads the app-wide switch
 * from NotificationManagerCompat. On API 26 and above it then narrows the app's channel list with
 * ChannelNotListedFilter and looks for any remaining channel whose importance is 0.
 */
package app.permissions2;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.sdk.SdkVersionProvider;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import lu.s_2;

public final class NotificationPermissionChecker {
    private final Context context;
    private final SdkVersionProvider sdkVersionProvider;

    public NotificationPermissionChecker(Context context, SdkVersionProvider sdkVersionProvider) {
        s_2.j(context, "context");
        s_2.j(sdkVersionProvider, "sdkVersionProvider");
        this.context = context;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    public final boolean isNotificationPermissionGranted() {
        // Below API 33 this returns true, since the runtime permission does not exist there; from
        // 33 it needs POST_NOTIFICATIONS granted (0 is PERMISSION_GRANTED).
        return !this.sdkVersionProvider.isSdkVersionAtLeast(33) || (this.sdkVersionProvider.isSdkVersionAtLeast(33) && this.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0);
    }

    /**
     * Lets the Kotlin Function1 filter act as the java.util.function.Predicate that removeIf
     * expects, unboxing its Boolean.
     */
    private static final boolean areChannelsEnabled$lambda$1$lambda$0(Function1 tmp0, Object p0) {
        s_2.j(tmp0, "$tmp0");
        return ((Boolean) tmp0.invoke(p0)).booleanValue();
    }

    public final boolean areChannelsEnabled(String... channels) {
        Object blockedChannel;
        s_2.j(channels, "channels");
        NotificationManagerCompat manager = NotificationManagerCompat.from(this.context);
        s_2.i(manager, "from(context)");
        boolean enabled = false;
        // If notifications are off app-wide, the result stays false and channels are never
        // examined.
        boolean systemNotificationsEnabled = manager.areNotificationsEnabled();
        if (systemNotificationsEnabled) {
            // Reads Build.VERSION.SDK_INT directly rather than sdkVersionProvider; below API 26
            // there are no channels, so the app-wide switch alone decides.
            if (Build.VERSION.SDK_INT >= 26) {
                Collection channelsToCheck = manager.getNotificationChannels();
                s_2.i(channelsToCheck, "notificationManager.notificationChannels");
                // only the requested channels are checked; none requested means all
                if (!(channels.length == 0)) {
                    Function1 filter = new ChannelNotListedFilter(channels);
                    // Removes from the channel list every channel whose id is not among those
                    // requested. A requested id with no existing channel is simply absent and so
                    // cannot make the result false.
                    channelsToCheck.removeIf(new Predicate() {
                        @Override
                        public final boolean test(Object obj) {
                            return NotificationPermissionChecker.areChannelsEnabled$lambda$1$lambda$0(filter, obj);
                        }
                    });
                }
                Iterable iterable = channelsToCheck;
                Iterator it = iterable.iterator();
                // Linear search that stops at the first blocked channel; blockedChannel stays null
                // when none is found.
                while (true) {
                    if (!it.hasNext()) {
                        blockedChannel = null;
                        break;
                    }
                    Object element = it.next();
                    NotificationChannel channel = (NotificationChannel) element;
                    // Importance 0 is NotificationManager.IMPORTANCE_NONE, a channel the user
                    // turned off. Example: channels a (importance 3) and b (0); a request for a
                    // returns true, while a request for a and b returns false.
                    if (channel.getImportance() == 0) {
                        blockedChannel = element;
                        break;
                    }
                }
                if (blockedChannel != null) {
                    enabled = false;
                } else {
                    enabled = true;
                }
            } else {
                enabled = true;
            }
        }
        return enabled;
    }

    public final void requestNotificationPermission(Activity activity, MultiplePermissionsListener listener) {
        s_2.j(activity, "activity");
        s_2.j(listener, "listener");
        // Unlike isNotificationPermissionGranted, this makes no API-level check before requesting.
        Dexter.withContext(activity).withPermissions("android.permission.POST_NOTIFICATIONS").withListener(listener).check();
    }
}

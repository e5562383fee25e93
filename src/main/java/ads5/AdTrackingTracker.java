/*
 * RxJava mapping step that takes an advertising ID string, records it in the user settings and
 * fires launch conversion tracking. On the first launch it sends three activity requests when the
 * ID is non-empty and subscribes to the first-open event. On later launches it subscribes to the
 * session-start event instead. The first-launch flag is cleared at the end of every call, so only
 * the first call takes the first-launch branch. The outcomes of the tracking streams are only
 * logged, through the four singleton callbacks.
 */
package ads5;

import com.rensavel.android.features.settings.model.UserSettingModel;

import app.conversion2.ConversionEvents;
import analytics3.FirstLaunchStore;
import app.network.Requester;
import app.settings4.UserSettingsHolder;

import java.util.Random;

public final class AdTrackingTracker implements io.reactivex.functions.Function {
    public static final Companion Companion = new Companion(null);
    private final FirstLaunchStore firstLaunchManager;
    private final ConversionEvents conversionInteractor;
    private final Requester connectionManager;
    private final UserSettingsHolder userSettingRepository;
    private static final String TAG = AdTrackingTracker.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    @Override
    public Object apply(Object advertisingId) {
        // The input must be a String, and any other type fails with ClassCastException.
        return applyAdvertisingId((String) advertisingId);
    }

    public Boolean applyAdvertisingId(String advertisingId) {
        final AdTrackingTracker adTrackingEventTracker = this;
        UserSettingModel userSettingModel = adTrackingEventTracker.userSettingRepository.getUserSettings();
        // advertisingId must be non-null, because its length is read here.
        userSettingModel.setLimitAdTrackingEnabled(advertisingId.length() > 0);
        adTrackingEventTracker.userSettingRepository.setUserSettings(userSettingModel);
        if (adTrackingEventTracker.firstLaunchManager.isFirstLaunch()) {
            // An empty ID skips the activity requests, but the first-open event is still sent.
            if (!"".equals(advertisingId)) {
                // The same random ord value is sent with all three requests
                String ord = String.valueOf(new Random().nextLong() * 10000000000000L);
                adTrackingEventTracker.connectionManager.request("https://ad.doubleclick.net/ddm/activity/src=ADVERTISER_ID_1;cat=ACTIVITY_TAG_1;type=invmedia;dc_rdid=" + advertisingId + ";ord=" + ord, null);
                adTrackingEventTracker.connectionManager.request("https://ad.doubleclick.net/ddm/activity/src=ADVERTISER_ID_2;cat=ACTIVITY_TAG_2;type=invmedia;dc_rdid=" + advertisingId + ";ord=" + ord, null);
                adTrackingEventTracker.connectionManager.request("https://ad.doubleclick.net/ddm/activity/src=ADVERTISER_ID_3;cat=ACTIVITY_TAG_3;type=invmedia;dc_rdid=" + advertisingId + ";ord=" + ord, null);
            }

            // The subscriptions are fire-and-forget: the returned Disposable is dropped, and
            // nothing waits for the result before the method returns.
            io.reactivex.Observable trackFirstOpenCompletable = adTrackingEventTracker.conversionInteractor.trackFirstOpen();
            final kotlin.jvm.functions.Function1 successCallback = FirstOpenSuccessCallback.INSTANCE;
            io.reactivex.functions.Consumer onSuccess = value -> successCallback.invoke(value);
            final kotlin.jvm.functions.Function1 errorCallback = FirstOpenErrorCallback.INSTANCE;
            trackFirstOpenCompletable.subscribe(onSuccess, error -> errorCallback.invoke(error));
        } else {
            io.reactivex.Observable trackSessionStartCompletable = adTrackingEventTracker.conversionInteractor.trackSessionStart();
            final kotlin.jvm.functions.Function1 successCallback = SessionStartSuccessCallback.INSTANCE;
            io.reactivex.functions.Consumer onSuccess = value -> successCallback.invoke(value);
            final kotlin.jvm.functions.Function1 errorCallback = SessionStartErrorCallback.INSTANCE;
            trackSessionStartCompletable.subscribe(onSuccess, error -> errorCallback.invoke(error));
        }

        // This runs whatever the tracking outcome, so a failed first-open event is not retried;
        // the next call takes the session-start branch.
        adTrackingEventTracker.firstLaunchManager.markLaunched();
        // The result is always true and carries no information about the tracking outcomes.
        return true;
    }

    public AdTrackingTracker(FirstLaunchStore firstLaunchManager, ConversionEvents conversionInteractor, Requester connectionManager, UserSettingsHolder userSettingRepository) {
        this.firstLaunchManager = firstLaunchManager;
        this.conversionInteractor = conversionInteractor;
        this.connectionManager = connectionManager;
        this.userSettingRepository = userSettingRepository;
    }

    /**
     * Empty holder with no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

/*
 * Holds the construction logic that the tracking factory classes in this package delegate to. Each
 * Companion method first rejects null arguments through Intrinsics, naming the parameter in the
 * error. It then builds a fresh tracker, except provideFirebaseAnalytics, which returns the SDK's
 * shared instance. The outer class only carries the Companion singleton, so callers reach the
 * methods as TrackingProviders.Companion.
 */
package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.weathereyeandroid.unified.TwnApplication;

import analytics2.ComScoreTracker;
import analytics2.DebouncedEventTracker;
import analytics2.FirebaseTracker;

import analytics3.AnalyticsTracker;
import analytics3.ClickTracker;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;

import app.core.DispatcherProvider;
import app.home.ui.ScrollTracker;
import app.serialization.CountryResolver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TrackingProviders {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {

        }

        /**
         * This constructor takes a marker argument and is used by the static field initializer,
         * which passes null. The marker value is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a ClickTracker. ViewTrackerProvider reaches this method through getViewTracker.
         */
        public final ClickTracker provideViewTracker(AnalyticsTracker trackingManager) {
            Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
            return new ClickTracker(trackingManager);
        }

        public final SingleClickTracker provideClickTracker(AnalyticsTracker trackingManager) {
            Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
            return new SingleClickTracker(trackingManager);
        }

        /**
         * The three arguments are checked in order, so a null locale is reported before a null
         * user id.
         */
        public final ComScoreTracker provideAppEventTracker(TwnApplication appContext, CountryResolver appLocale, String anonymousUserId) {
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(appLocale, "appLocale");
            Intrinsics.checkNotNullParameter(anonymousUserId, "anonymousUserId");
            return new ComScoreTracker(appContext, appLocale, anonymousUserId);
        }

        /**
         * Wraps a caller-supplied SingleViewTracker, such as one built by provideEventTracker,
         * together with the dispatcher provider.
         */
        public final DebouncedEventTracker provideDispatchedViewEvent(SingleViewTracker viewEventNoCounter, DispatcherProvider dispatcherProvider) {
            Intrinsics.checkNotNullParameter(viewEventNoCounter, "viewEventNoCounter");
            Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
            return new DebouncedEventTracker(viewEventNoCounter, dispatcherProvider);
        }

        public final FirebaseAnalytics provideFirebaseAnalytics(TwnApplication appContext) {
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            // getInstance returns the Firebase SDK's shared instance for the app, and the
            // expression check throws if that platform call returns null.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(appContext)");
            return firebaseAnalytics;
        }

        public final FirebaseTracker provideFirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
            Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
            return new FirebaseTracker(firebaseAnalytics);
        }

        public final ScrollTracker provideScrollTracker(AnalyticsTracker trackingManager, IConfiguration appConfig, DispatcherProvider dispatcherProvider) {
            Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
            Intrinsics.checkNotNullParameter(appConfig, "appConfig");
            Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
            // Of appConfig, only the scroll tracking delay from its GA tracking settings is passed
            // to ScrollTracker, and it is read at construction time.
            return new ScrollTracker(trackingManager, appConfig.getGaTracking().getScrollTrackingDelay(), dispatcherProvider);
        }

        /**
         * Builds a SingleViewTracker. ViewEventProvider reaches this method through
         * provideInstance.
         */
        public final SingleViewTracker provideEventTracker(AnalyticsTracker trackingManager) {
            Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
            return new SingleViewTracker(trackingManager);
        }
    }
}

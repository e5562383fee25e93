/*
 * Forwards onboarding events to two trackers, sending user actions through the click tracker and
 * screen appearances through the view tracker. Every event carries the same
 * "overviewLocationOnboarding" label. The class holds no state of its own beyond the two trackers.
 */
package onboarding;

import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingAnalytics implements NotificationCallToActionInteractor {
    public static final Companion Companion = new Companion(null);
    public static final int STABLE = 8;
    private final SingleClickTracker clickEventTracker;
    private final SingleViewTracker viewEventTracker;

    /**
     * The null-check names ("clickEventNoCounter", "viewEventNoCounter") differ from the field
     * names, so a failure message cites those names rather than the fields.
     */
    public OnboardingAnalytics(SingleClickTracker singleClickTracker, SingleViewTracker singleViewTracker) {
        Intrinsics.checkNotNullParameter(singleClickTracker, "clickEventNoCounter");
        Intrinsics.checkNotNullParameter(singleViewTracker, "viewEventNoCounter");
        this.clickEventTracker = singleClickTracker;
        this.viewEventTracker = singleViewTracker;
    }

    @Override
    public void trackLocationEnabled() {
        this.clickEventTracker.trackEvent("enableLocation", "overviewLocationOnboarding");
    }

    @Override
    public void trackImminentAlertsEnabled() {
        this.clickEventTracker.trackEvent("enableImminentWxAlerts", "overviewLocationOnboarding");
    }

    /**
     * Sends "completedOnboarding" as a view event, while markOnboardingCompleted sends the same
     * name as a click event, so the two are told apart only by which tracker receives them.
     */
    @Override
    public void trackCompletedViewed() {
        this.viewEventTracker.trackEvent("completedOnboarding", "overviewLocationOnboarding");
    }

    @Override
    public void trackNotificationOnboardingInProgress() {
        this.viewEventTracker.trackEvent("inProgressNotificationOnboarding", "overviewLocationOnboarding");
    }

    /**
     * Only records a click event; this class sets no completion flag or other state here.
     */
    @Override
    public void markOnboardingCompleted() {
        this.clickEventTracker.trackEvent("completedOnboarding", "overviewLocationOnboarding");
    }

    @Override
    public void trackLocationOnboardingClosed() {
        this.clickEventTracker.trackEvent("closeLocationOnboarding", "overviewLocationOnboarding");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Records charts onboarding progress as boolean preference flags. The mark methods only ever set
 * flags to true, and isChartsFeatureOnboardingPending reads one of them back. Nothing in this
 * class clears a flag.
 */
package charts.onboarding;

import app.core.prefs.PrefsStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChartsOnboarding {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final PrefsStore preferences;

    public ChartsOnboarding(PrefsStore preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    public final void markChartsFeatureOnboardingHandled() {
        preferences.putBoolean(
                "pref_has_handled_charts_feature_onboarding",
                true);
    }

    public final void markChartsOnboardingHandled() {
        preferences.putBoolean(
                "pref_has_handled_charts_onboarding",
                true);
    }

    /**
     * Sets the same handled flag as markChartsOnboardingHandled and also a seen flag, so seeing
     * onboarding also counts as handling it.
     */
    public final void markChartsOnboardingSeen() {
        preferences.putBoolean(
                "pref_has_handled_charts_onboarding",
                true);

        preferences.putBoolean(
                "pref_has_seen_charts_onboarding",
                true);
    }

    public final boolean isChartsFeatureOnboardingPending() {
        // The flag defaults to false when the key is absent, so feature onboarding stays pending
        // until markChartsFeatureOnboardingHandled runs.
        return !preferences.getBoolean("pref_has_handled_charts_feature_onboarding", false);
    }
}

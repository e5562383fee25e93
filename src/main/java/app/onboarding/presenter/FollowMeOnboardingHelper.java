package app.onboarding.presenter;

import app.onboarding2.OnboardingPrivacyController;

import app.privacy.gdpr.GdprManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to set the FollowMe onboarding flags.
 *
 * @param followMeOnboardingInteractor needed to set the flags related to FollowMe onboarding
 * @param userPrivacyInteractor needed to read the user privacy consent
 */
public final class FollowMeOnboardingHelper {

    private final OnboardingPrivacyController followMeOnboardingInteractor;
    private final GdprManager userPrivacyInteractor;

    public FollowMeOnboardingHelper(OnboardingPrivacyController followMeOnboardingInteractor, GdprManager userPrivacyInteractor) {
        Intrinsics.checkNotNullParameter(followMeOnboardingInteractor, "followMeOnboardingInteractor");
        Intrinsics.checkNotNullParameter(userPrivacyInteractor, "userPrivacyInteractor");
        this.followMeOnboardingInteractor = followMeOnboardingInteractor;
        this.userPrivacyInteractor = userPrivacyInteractor;
    }

    /**
     * Returns a resource id for the consent text, taken straight from the GdprManager, not a
     * consent state.
     */
    public final int getUserPrivacyConsent() {
        return userPrivacyInteractor.getConsentTextResId();
    }

    /**
     * Complete and incomplete only set the same flag, setLocationPsaSubscribed, to true or false;
     * nothing else changes.
     */
    public final void markFollowMeOnboardingIncomplete() {
        followMeOnboardingInteractor.setLocationPsaSubscribed(false);
    }

    /**
     * Passes enabled straight to acknowledgeNotice; it does not touch the flag set by the mark
     * methods.
     */
    public final void setFollowMeOnboardingEnabled(boolean enabled) {
        followMeOnboardingInteractor.acknowledgeNotice(enabled);
    }

    public final void markFollowMeOnboardingComplete() {
        followMeOnboardingInteractor.setLocationPsaSubscribed(true);
    }
}

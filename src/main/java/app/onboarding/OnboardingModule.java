/*
 * Builds the follow-me onboarding objects in dependency order. provideFollowMeOnboardingInteractor
 * assembles an OnboardingPrivacyController from four collaborators, and
 * provideOnboardingCoordinator then pairs that controller with a GdprManager to make a
 * FollowMeOnboardingHelper. The module holds no state, and each call creates a new instance, so
 * any sharing is decided by whoever calls it.
 */
package app.onboarding;

import app.core.DispatcherProvider;
import app.followme.LocationGate;
import app.onboarding.presenter.FollowMeOnboardingHelper;
import app.onboarding2.CheckGdprInteractor;
import app.onboarding2.OnboardingPrivacyController;
import app.privacy.gdpr.GdprManager;
import kotlin.jvm.internal.Intrinsics;
import onboarding2.OnboardingModelHolder;

public final class OnboardingModule {

    public final OnboardingPrivacyController provideFollowMeOnboardingInteractor(
            OnboardingModelHolder onboardingRepository,
            LocationGate privacyManager,
            CheckGdprInteractor checkGdprInteractor,
            DispatcherProvider dispatcherProvider
    ) {
        // The four parameters are checked for null in declaration order, so if several are null
        // the first one is the one named in the error; they then reach the constructor in the same
        // order they were received.
        Intrinsics.checkNotNullParameter(onboardingRepository, "onboardingRepository");
        Intrinsics.checkNotNullParameter(privacyManager, "privacyManager");
        Intrinsics.checkNotNullParameter(checkGdprInteractor, "checkGdprInteractor");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        return new OnboardingPrivacyController(onboardingRepository, privacyManager, checkGdprInteractor, dispatcherProvider);
    }

    public final FollowMeOnboardingHelper provideOnboardingCoordinator(
            OnboardingPrivacyController followMeOnboardingInteractor,
            GdprManager userPrivacyInteractor
    ) {
        Intrinsics.checkNotNullParameter(followMeOnboardingInteractor, "followMeOnboardingInteractor");
        Intrinsics.checkNotNullParameter(userPrivacyInteractor, "userPrivacyInteractor");
        return new FollowMeOnboardingHelper(followMeOnboardingInteractor, userPrivacyInteractor);
    }
}

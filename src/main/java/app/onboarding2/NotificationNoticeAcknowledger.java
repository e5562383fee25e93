/*
 * Marks the notification notice as acknowledged: it reads the onboarding model from its holder,
 * sets the flag and saves the model back.
 */
package app.onboarding2;

import com.rensavel.weathereyeandroid.unified.model.onboarding.OnboardingModel;

import kotlin.jvm.internal.Intrinsics;

import onboarding2.OnboardingModelHolder;

public final class NotificationNoticeAcknowledger {
    private final OnboardingModelHolder onboardingRepository;

    public NotificationNoticeAcknowledger(OnboardingModelHolder onboardingRepository) {
        Intrinsics.checkNotNullParameter(onboardingRepository, "onboardingRepository");
        this.onboardingRepository = onboardingRepository;
    }

    public final void acknowledge() {
        OnboardingModel onboardingModel = this.onboardingRepository.get();
        Intrinsics.checkNotNullExpressionValue(onboardingModel, "onboardingRepository.get()");
        onboardingModel.setNotificationNoticeAcknowledged(true);
        // Read, change and save happen in one call; the holder gets back the same object it
        // returned, now with the flag set.
        this.onboardingRepository.save(onboardingModel);
    }
}

/*
 * Answers GDPR questions about the onboarded user from the onboarding model and remote
 * configuration. The user's country picks one of two consent text resources, a remote
 * country-and-province list can exempt a user, and shouldShowGdprNotice joins the GDPR flag, that
 * exemption and the two notice flags.
 */
package app.privacy.gdpr;

import com.rensavel.android.common.configuration.model.GdprExclusion;
import com.rensavel.android.common.configuration.model.GdprExclusionConfig;

import kotlin.text.StringsKt;

import java.util.List;

import app.analytics3.RemoteConfigManager;
import kotlin.collections.CollectionsKt;
import country.CountryCodes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import onboarding2.OnboardingModelHolder;
import resources.StringRes;

public final class GdprManager
{
    private final OnboardingModelHolder onBoardingRepository;
    private final RemoteConfigManager remoteConfigInteractor;

    public GdprManager(OnboardingModelHolder onBoardingRepository, RemoteConfigManager remoteConfigInteractor)
    {
        Intrinsics.checkNotNullParameter(onBoardingRepository, "onBoardingRepository");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        this.onBoardingRepository = onBoardingRepository;
        this.remoteConfigInteractor = remoteConfigInteractor;
    }

    public final int getConsentTextResId() {
        String userCountryCode = onBoardingRepository.getOnboardingModel().getUserCountryCode();
        // Matching here is exact and case-sensitive, unlike the exclusion check, so a listed "AB"
        // does not match a user code "ab", which gets the other-country text.
        return CollectionsKt.contains((Iterable) CountryCodes.Companion.getCodes(), userCountryCode) ? StringRes.consentTextForListedCountry : StringRes.consentTextForOtherCountry;
    }

    public final boolean isGdprUser() { return onBoardingRepository.getOnboardingModel().isGDPRUser(); }

    public final boolean isExcludedFromGdpr()
    {
        // The exclusion config is fetched from remote config on every call; an empty list excludes
        // nobody.
        List<GdprExclusion> list = ((GdprExclusionConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(GdprExclusionConfig.class))).getList();

        String userProvinceCode = onBoardingRepository.getOnboardingModel().getUserProvinceCode();
        String userCountryCode = onBoardingRepository.getOnboardingModel().getUserCountryCode();

        // Excluded when both country and province match an entry, ignoring case
        for (GdprExclusion exclusion : list)
        {
            // Two null codes compare as equal here, so an entry with a null province matches a
            // user without one.
            if (StringsKt.equals(exclusion.getCountryCode(), userCountryCode, true)
                    && StringsKt.equals(exclusion.getProvinceCode(), userProvinceCode, true))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a GDPR user who is not excluded, has acknowledged the notice and has not yet
     * accepted it; the exclusion lookup runs only for GDPR users because && short-circuits.
     */
    public final boolean shouldShowGdprNotice() { return onBoardingRepository.getOnboardingModel().isGDPRUser() && !isExcludedFromGdpr() && onBoardingRepository.getOnboardingModel().isHasAcknowledgeGDPRNotice() && !onBoardingRepository.getOnboardingModel().isHasAcceptedGdprNotice(); }
}

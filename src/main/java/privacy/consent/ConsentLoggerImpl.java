/*
 * Sends a consent record through the consent API, keyed by the user's UUP id. If that id is
 * missing, it returns a failing Completable without calling the API.
 */
package privacy.consent;

import com.rensavel.android.features.privacy.api.ConsentApi;

import kotlin.jvm.internal.Intrinsics;

import app.settings4.UserSettingsHolder;

/**
 * Logs consent through the api.
 */
public final class ConsentLoggerImpl implements ConsentLogger {

    private final ConsentApi consentApi;
    private final UserSettingsHolder userSettingRepository;

    public ConsentLoggerImpl(ConsentApi consentApi, UserSettingsHolder userSettingRepository) {
        this.consentApi = consentApi;
        this.userSettingRepository = userSettingRepository;
    }

    @Override
    public io.reactivex.Completable logConsent(String userAction,
                                    String utcTimestamp) {
        Intrinsics.checkNotNullParameter(userAction, "userAction");
        Intrinsics.checkNotNullParameter(utcTimestamp, "utcTimestamp");
        // The id is read from the settings on every call, so a later change to the settings
        // applies to the next log.
        String uupId = userSettingRepository.getUserSettings().getUupId();
        io.reactivex.Completable result;
        if (uupId != null) {
            result = ConsentApi.ConsentApiDefaults.logConsentWithDefaults(this.consentApi, userAction, uupId, utcTimestamp, null, null, 24, null);
            return result.t(vt.a_2.b());
        }
        // The failure is delivered to the subscriber's error handler rather than thrown, so
        // callers see it only after they subscribe.
        result = io.reactivex.Completable.error(new Throwable("UUPId is null"));
        Intrinsics.checkNotNullExpressionValue(result, "error(Throwable(\"UUPId is null\"))");
        return result;
    }
}

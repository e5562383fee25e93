/*
 * Acts as a LocationGate that stays available while the user's stored privacy setting is on and is
 * switched off once tracking is requested. The constructor copies the stored privacy flag into a
 * field. onRequest writes the flag back as false through the settings holder, clears the field,
 * and then starts the consent acceptance with the network and main dispatchers, logging failures
 * under the class's tag.
 */
package app.privacy;

import app.core.log.Logger2;
import app.core2.DispatcherSet;
import app.followme.LocationGate;
import app.privacy.gdpr.ConsentActions;
import app.settings4.UserSettingsHolder;
import app.startup2.LoggingKt;
import com.rensavel.android.features.settings.model.UserSettingModel;
import kotlin.jvm.functions.Function1;
import lu.o0_2;
import lu.s_2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PrivacyTracker implements LocationGate {
    private final UserSettingsHolder repository;
    private final ConsentActions consentInteractor;
    private final DispatcherSet rxSchedulers;
    /**
     * Cached flag returned by isAvailable. It is set from the stored settings at construction and
     * changed only to false, by onRequest, so later edits to the stored setting are not seen here.
     */
    private boolean privacyEnabled;
    /**
     * Simple name of the value o0_2.b returns for this class, used as the log tag in
     * ConsentErrorLogger.
     */
    private final String tag = o0_2.b(PrivacyTracker.class).getSimpleName();

    public PrivacyTracker(UserSettingsHolder repo, ConsentActions consentInteractor, DispatcherSet rxSchedulers) {
        s_2.j(repo, "repo");
        s_2.j(consentInteractor, "consentInteractor");
        s_2.j(rxSchedulers, "rxSchedulers");
        this.repository = repo;
        this.consentInteractor = consentInteractor;
        this.rxSchedulers = rxSchedulers;
        final UserSettingModel userSetting = repo.getUserSettings();
        s_2.i(userSetting, "repo.userSetting");
        this.privacyEnabled = userSetting.getUserPrivacyEnabled();
    }

    /**
     * Saves the setting and clears the cache before the consent call starts, so isAvailable
     * returns false from here on whether or not that call later fails.
     */
    @Override
    public void onRequest() {
        LoggingKt.logDebug(this, "START tracking private data");
        final UserSettingModel userSetting = repository.getUserSettings();
        s_2.i(userSetting, "repo.userSetting");
        userSetting.setUserPrivacyEnabled(false);
        repository.setUserSettings(userSetting);
        privacyEnabled = false;
        final var accept = consentInteractor.acceptConsent();

        // Logs the message of a failed consent update
        final class ConsentErrorLogger extends Lambda implements Function1 {
            ConsentErrorLogger() {
                super(1);
            }

            /**
             * Kotlin's untyped entry point: casts the argument to Throwable, logs it, and returns
             * Unit as Function1 requires.
             */
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                Logger2.getInstance().error(PrivacyTracker.this.tag, th.getMessage());
            }
        }
        final Function1 onError = new ConsentErrorLogger();
        // Passes the network dispatcher and then the main dispatcher to the consent result; of the
        // two callbacks given last, the first does nothing and the second hands its argument to
        // the error logger.
        accept.t(rxSchedulers.getNetworkDispatcher()).l(rxSchedulers.getMainDispatcher())
            .r(() -> doNothing(), o -> invokeSafely(onError, o));
    }

    private static final void doNothing() {
    }

    @Override
    public boolean isAvailable() {
        return privacyEnabled;
    }

    /**
     * Calls the handler with the value unchanged.
     */
    private static void invokeSafely(Function1 handler, Object obj) {
        s_2.j(handler, "$tmp0");
        handler.invoke(obj);
    }

}

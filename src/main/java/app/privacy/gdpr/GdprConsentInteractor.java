/*
 * Logs consent decisions for GDPR users and replays the ones that failed. acceptConsent goes
 * through logConsentAction, which sends the action with one UTC timestamp to the consent logger
 * and, on error, lets ConsentLogErrorHandler save it in the failed-consent store.
 * retryFailedConsents reads those saved attempts back and re-sends each with its original action
 * and timestamp. After a successful send it removes the saved entries for that timestamp; failures
 * are logged and swallowed, so those attempts stay saved. The two static getters let the package's
 * handler classes reach the shared logger and store.
 */
package app.privacy.gdpr;

import app.core.TimeProvider;
import app.core.log.Logger2;
import app.startup2.LoggingKt;

import com.rensavel.android.features.privacy.model.FailedConsentAttempt;

import privacy.consent.ConsentLogger;
import privacy.consent.FailedConsentStore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

public final class GdprConsentInteractor implements ConsentActions {
    public static final Companion Companion = new Companion(null);
    private final TimeProvider timeProvider;
    private final FailedConsentStore consentRetryRepository;
    private final ConsentLogger consentRepository;
    private final GdprManager gdprManager;

    public GdprConsentInteractor(TimeProvider timeProvider, FailedConsentStore consentRetryRepository, ConsentLogger consentRepository, GdprManager gdprManager)
    {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(consentRetryRepository, "consentRetryRepository");
        Intrinsics.checkNotNullParameter(consentRepository, "consentRepository");
        Intrinsics.checkNotNullParameter(gdprManager, "gdprManager");
        this.timeProvider = timeProvider;
        this.consentRetryRepository = consentRetryRepository;
        this.consentRepository = consentRepository;
        this.gdprManager = gdprManager;
    }

    /**
     * The package's handler classes reach the private logger and store through these getters.
     */
    public static final ConsentLogger getConsentRepository(GdprConsentInteractor interactor)
    {
        return interactor.consentRepository;
    }

    public static final FailedConsentStore getConsentRetryRepository(GdprConsentInteractor interactor)
    {
        return interactor.consentRetryRepository;
    }

    private final Completable logConsentAction(String userAction)
    {
        // Taken once, before the GDPR check, so the logger and any saved failed attempt carry the
        // same timestamp that a later retry removes by.
        String timestamp = timeProvider.formatNowUtc();
        // Users outside GDPR get an already completed Completable, and nothing is logged or saved.
        if (gdprManager.isGdprUser())
        {
            LoggingKt.logDebug(this, userAction);
            Completable logSingle = consentRepository.logConsent(userAction, timestamp);
            Function1 errorHandler = new ConsentLogErrorHandler(timestamp, this, userAction);
            // A logging error is replaced by the save-and-ignore flow, so callers see completion
            // unless saving the attempt itself fails.
            Completable result = logSingle.onErrorResumeNext(o -> logConsentFlatMap(errorHandler, o));
            Intrinsics.checkNotNullExpressionValue(result, "private fun logConsentAc\u2026pletable.complete()\n    }");
            return result;
        }
        Completable result = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(result, "complete()");
        return result;
    }

    /**
     * Runs a Function1 and casts its result to CompletableSource; a handler returning anything
     * else fails with ClassCastException.
     */
    private static final CompletableSource logConsentFlatMap(Function1 function, Object o)
    {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(o);
    }

    private static final CompletableSource retryFlatMap(Function1 function, Object o)
    {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(o);
    }

    @Override
    public Completable retryFailedConsents()
    {
        io.reactivex.Observable attempts = consentRetryRepository.getAttempts();
        final class RetryFailedConsentHandler extends Lambda implements Function1
        {
            RetryFailedConsentHandler() { super(1); }

            private static final void logRetrySuccess(FailedConsentAttempt failedAttempt, GdprConsentInteractor interactor)
            {
                Intrinsics.checkNotNullParameter(failedAttempt, "$failedAttempt");
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                Logger2.getInstance()
                        .debug("GDPRConsentInteractor",
                                "Successfully retried consent log " + failedAttempt.getUtcTimestamp());
                // The removal is subscribed on its own, so the retry chain does not wait for its
                // outcome; it removes every saved attempt sharing this timestamp, clearing
                // duplicates together.
                GdprConsentInteractor.getConsentRetryRepository(interactor).removeAttemptsByTimestamp(failedAttempt.getUtcTimestamp()).subscribeOn(vt.a_2.b()).subscribe();
            }

            private static final CompletableSource mapRetryResult(Function1 function, Object o)
            {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(o);
            }

            /**
             * Re-sends one saved attempt with its stored time rather than a fresh one; a send
             * error is logged by RetryErrorLogger and turned into completion, so one failure
             * neither stops the other retries nor deletes that attempt.
             */
            public final CompletableSource retryConsentLog(FailedConsentAttempt failedAttempt)
            {
                Intrinsics.checkNotNullParameter(failedAttempt, "failedAttempt");
                Completable logSingle = GdprConsentInteractor.getConsentRepository(GdprConsentInteractor.this).logConsent(failedAttempt.getUserAction(), failedAttempt.getUtcTimestamp());
                GdprConsentInteractor interactor = GdprConsentInteractor.this;
                Completable withSuccess = logSingle.f(() -> logRetrySuccess(failedAttempt, interactor));
                Function1 errorHandler = new RetryErrorLogger(failedAttempt);
                return withSuccess.onErrorResumeNext(o -> mapRetryResult(errorHandler, o));
            }

            @Override
            public Object invoke(Object o) { return retryConsentLog((FailedConsentAttempt) o); }
        }
        Function1 retryHandler = new RetryFailedConsentHandler();
        // Completes only after the saved-attempts Observable completes and every retry it produced
        // has completed; the retries are merged rather than run one after another.
        Completable result = attempts.flatMapCompletable(o -> retryFlatMap(retryHandler, o));
        Intrinsics.checkNotNullExpressionValue(result, "override fun retryFailed\u2026        }\n        }\n    }");
        return result;
    }

    @Override
    public Completable acceptConsent()
    {
        // The string "accept" is what the logger and any saved failed attempt record.
        return logConsentAction("accept");
    }

    /**
     * Holds no state and no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

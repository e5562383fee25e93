/*
 * Error fallback for one consent retry: logs the throwable with the attempt's timestamp, then
 * completes, so the failure goes no further and nothing here removes the attempt from the store.
 */
package app.privacy.gdpr;

import app.core.log.Logger2;

import com.rensavel.android.features.privacy.model.FailedConsentAttempt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

final class RetryErrorLogger extends Lambda implements Function1 {
    final FailedConsentAttempt failedAttempt;

    RetryErrorLogger(FailedConsentAttempt attempt) {
        super(1);
        this.failedAttempt = attempt;
    }

    public final CompletableSource onRetryError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the timestamp identifies the attempt in the log; the user action is not written.
        Logger2.getInstance().errorWithThrowable("GDPRConsentInteractor", "Failed to Retry Consent Log for " + this.failedAttempt.getUtcTimestamp(), it);
        return Completable.complete();
    }

    @Override
    public Object invoke(Object o) {
        return onRetryError((Throwable) o);
    }
}

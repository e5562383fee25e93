/*
 * Stateless shared function that maps any failed-consent attempt to an already completed
 * Completable, used to discard the items emitted while an attempt is being saved.
 */
package app.privacy.gdpr;

import com.rensavel.android.features.privacy.model.FailedConsentAttempt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

final class IgnoreFailedAttempt extends Lambda implements Function1 {
    public static final IgnoreFailedAttempt INSTANCE = new IgnoreFailedAttempt();

    IgnoreFailedAttempt() {
        super(1);
    }

    /**
     * Throws if given null; otherwise the attempt is not used.
     */
    public final CompletableSource ignoreFailedAttempt(FailedConsentAttempt it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Completable.complete();
    }

    @Override
    public Object invoke(Object o) {
        return ignoreFailedAttempt((FailedConsentAttempt) o);
    }
}

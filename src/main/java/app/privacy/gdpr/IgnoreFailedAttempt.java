package app.privacy.gdpr;

import com.rensavel.android.features.privacy.model.FailedConsentAttempt;

import ku.Function1;

import lu.Intrinsics;
import lu.Lambda;

import us.Completable;
import us.CompletableSource;

/**
 * Maps any attempt the store emits to a Completable that completes at once. This turns the add
 * result into plain completion.
 */
final class IgnoreFailedAttempt extends Lambda implements Function1 {
    public static final IgnoreFailedAttempt INSTANCE = new IgnoreFailedAttempt();

    IgnoreFailedAttempt() {
        super(1);
    }

    public final CompletableSource ignoreFailedAttempt(FailedConsentAttempt it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Completable.complete();
    }

    @Override
    public Object invoke(Object o) {
        return ignoreFailedAttempt((FailedConsentAttempt) o);
    }
}

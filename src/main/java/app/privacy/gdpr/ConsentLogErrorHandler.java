/*
 * Error fallback for a failed consent log: it writes an error log naming the consent timestamp,
 * stores the user action and that same timestamp as a failed attempt for later retry, and returns
 * a Completable that ends when storing ends, so the original error goes no further. The three
 * fields are fixed at construction so the stored attempt matches the log call that failed.
 */
package app.privacy.gdpr;

import app.core.log.Logger2;

import com.rensavel.android.features.privacy.model.FailedConsentAttempt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.CompletableSource;

final class ConsentLogErrorHandler extends Lambda implements Function1 {
    final String timestamp;
    final GdprConsentInteractor interactor;
    final String userAction;

    ConsentLogErrorHandler(String timestamp, GdprConsentInteractor interactor, String userAction) {
        super(1);
        this.timestamp = timestamp;
        this.interactor = interactor;
        this.userAction = userAction;
    }

    private static final CompletableSource flatMapToCompletable(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(o);
    }

    public final CompletableSource onLogConsentError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger2.getInstance().errorWithThrowable("GDPRConsentInteractor", "Failed log consent for " + this.timestamp, it);
        io.reactivex.Observable attempts = GdprConsentInteractor.getConsentRetryRepository(this.interactor).addAttempt(new FailedConsentAttempt(this.userAction, this.timestamp));
        Function1 ignoreHandler = IgnoreFailedAttempt.INSTANCE;
        // Every item the store emits is turned into an immediate completion by
        // IgnoreFailedAttempt, so only the store's own completion or error reaches the caller.
        return attempts.flatMapCompletable(o -> flatMapToCompletable(ignoreHandler, o));
    }

    @Override
    public Object invoke(Object o) {
        return onLogConsentError((Throwable) o);
    }
}

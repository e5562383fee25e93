/*
 * Stateless singleton function that turns one FailedConsentAttempts snapshot into an Observable.
 * That Observable emits each attempt of its list in the list's iteration order, then completes.
 * getAttempts uses it inside flatMap.
 */
package privacy.consent;

import com.rensavel.android.features.privacy.model.FailedConsentAttempts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AttemptsToObservable extends Lambda implements Function1 {
    public static final AttemptsToObservable INSTANCE = new AttemptsToObservable();

    AttemptsToObservable() {
        super(1);
    }

    public final io.reactivex.ObservableSource toObservable(FailedConsentAttempts it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return io.reactivex.Observable.fromIterable(it.getListOfAttempts());
    }

    @Override
    public Object invoke(Object p1) {
        return toObservable((FailedConsentAttempts) p1);
    }
}

/*
 * Keeps failed consent attempts as one JSON-encoded set under a single shared-preferences key.
 * addAttempt and removeAttemptsByTimestamp return cold Observables: each subscription reads the
 * stored set, writes the changed set back, then emits every attempt that remains. Nothing is read
 * or written until someone subscribes, and each further subscription repeats the write.
 * getAttempts watches the preference and flattens every stored snapshot into individual attempts.
 */
package privacy.consent;

import com.rensavel.android.features.privacy.model.FailedConsentAttempt;
import com.rensavel.android.features.privacy.model.FailedConsentAttempts;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FailedConsentAttemptsStore implements FailedConsentStore {
    public static final CompanionHolder Companion = new CompanionHolder((DefaultConstructorMarker) null);
    private final FailedConsentAttemptsSerializer converter;
    private final com.f2prateek.rx.preferences2.RxSharedPreferences sharedPreferences;

    public FailedConsentAttemptsStore(com.f2prateek.rx.preferences2.RxSharedPreferences sharedPreferences, FailedConsentAttemptsSerializer converter) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.sharedPreferences = sharedPreferences;
        this.converter = converter;
    }

    /**
     * Builds a fresh Preference on each call; get returns the empty default set while the key is
     * unset.
     */
    private final com.f2prateek.rx.preferences2.Preference getSavedAttemptsPreference() {
        com.f2prateek.rx.preferences2.Preference preference = this.sharedPreferences.getObject("consentFailedAttempts", new FailedConsentAttempts(new HashSet<FailedConsentAttempt>()), this.converter);
        Intrinsics.checkNotNullExpressionValue(preference, "sharedPreferences.getObj\u2026      converter\n        )");
        return preference;
    }

    // Applies the mapping function and hands its result to flatMap.
    private static io.reactivex.ObservableSource toSource(Function1 mapper, Object value) {
        return (io.reactivex.ObservableSource) mapper.invoke(value);
    }

    /**
     * Keeps each attempt whose timestamp differs from the given string, saves the survivors as a
     * new set, then emits them. For example, with stored {a@T1, b@T2, c@T1}, removing T1 saves {b}
     * and emits only b. The save happens before any emission, so it persists even if the
     * subscriber disposes early.
     */
    private static void emitRemainingAttempts(FailedConsentAttemptsStore store, String utcTimestamp, io.reactivex.ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(utcTimestamp, "$utcTimestamp");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        com.f2prateek.rx.preferences2.Preference savedAttemptsPreference = store.getSavedAttemptsPreference();
        Iterable<FailedConsentAttempt> attempts = ((FailedConsentAttempts) savedAttemptsPreference.get()).getListOfAttempts();
        ArrayList<FailedConsentAttempt> remainingAttempts = new ArrayList<>();
        for (FailedConsentAttempt attempt : attempts) {
            if (!Intrinsics.areEqual(attempt.getUtcTimestamp(), utcTimestamp)) {
                remainingAttempts.add(attempt);
            }
        }
        savedAttemptsPreference.set(new FailedConsentAttempts(new HashSet<FailedConsentAttempt>(remainingAttempts)));
        for (FailedConsentAttempt attempt : remainingAttempts) {
            emitter.onNext(attempt);
        }
    }

    /**
     * Adds to the collection held by the loaded object, writes that same object back, then emits
     * every stored attempt, including the new one. Because the write happens before any emission,
     * the attempt is persisted even if no item is consumed.
     */
    private static void emitAttemptsWithAdded(FailedConsentAttemptsStore store, FailedConsentAttempt failedConsentAttempt, io.reactivex.ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(store, "this$0");
        Intrinsics.checkNotNullParameter(failedConsentAttempt, "$failedConsentAttempt");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        com.f2prateek.rx.preferences2.Preference savedAttemptsPreference = store.getSavedAttemptsPreference();
        Object obj = savedAttemptsPreference.get();
        Intrinsics.checkNotNullExpressionValue(obj, "savedAttemptsPreference.get()");
        FailedConsentAttempts failedConsentAttempts = (FailedConsentAttempts) obj;
        failedConsentAttempts.getListOfAttempts().add(failedConsentAttempt);
        savedAttemptsPreference.set(failedConsentAttempts);
        for (FailedConsentAttempt attempt : failedConsentAttempts.getListOfAttempts()) {
            emitter.onNext(attempt);
        }
    }

    @Override
    public io.reactivex.Observable removeAttemptsByTimestamp(String utcTimestamp) {
        Intrinsics.checkNotNullParameter(utcTimestamp, "utcTimestamp");
        // create defers emitRemainingAttempts until subscription, so simply calling this method
        // changes nothing.
        io.reactivex.Observable create = io.reactivex.Observable.create(emitter -> emitRemainingAttempts(this, utcTimestamp, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n    \u2026)\n            }\n        }");
        return create;
    }

    @Override
    public io.reactivex.Observable addAttempt(FailedConsentAttempt failedConsentAttempt) {
        Intrinsics.checkNotNullParameter(failedConsentAttempt, "failedConsentAttempt");
        io.reactivex.Observable create = io.reactivex.Observable.create(emitter -> emitAttemptsWithAdded(this, failedConsentAttempt, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n    \u2026)\n            }\n        }");
        return create;
    }

    @Override
    public io.reactivex.Observable getAttempts() {
        // Each value from the preference stream is a whole FailedConsentAttempts. flatMap with
        // AttemptsToObservable splits it into separate emissions, so a snapshot holding three
        // attempts yields three items.
        io.reactivex.Observable savedAttempts = getSavedAttemptsPreference().a();
        Function1 toObservable = AttemptsToObservable.INSTANCE;
        io.reactivex.Observable flatMap = savedAttempts.flatMap(value -> toSource(toObservable, value));
        Intrinsics.checkNotNullExpressionValue(flatMap, "getFailedConsentAttempts\u2026listOfAttempts)\n        }");
        return flatMap;
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class CompanionHolder {
        private CompanionHolder() {
        }

        public CompanionHolder(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

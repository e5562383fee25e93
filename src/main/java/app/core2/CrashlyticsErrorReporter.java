/*
 * Forwards recorded exceptions and log messages to a Firebase Crashlytics instance given at
 * construction, rejecting null arguments first. It fulfils the ErrorReporter contract, while log
 * is extra and reachable only through this concrete type.
 */
package app.core2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsErrorReporter implements ErrorReporter {
    private final FirebaseCrashlytics crashlytics;

    public CrashlyticsErrorReporter(FirebaseCrashlytics crashlytics) {
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.crashlytics = crashlytics;
    }

    @Override
    public void recordException(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.crashlytics.recordException(throwable);
    }

    public void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.crashlytics.log(message);
    }
}

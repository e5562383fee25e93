/*
 * Wraps a TimeProvider as a no-argument function, so the current time in milliseconds is read at
 * each invoke rather than once when it is built.
 */
package app.bridara;

import app.core.TimeProvider;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class TimeSupplier extends Lambda implements Function0 {
    final TimeProvider timeProvider;

    TimeSupplier(TimeProvider timeProvider) {
        super(0);
        this.timeProvider = timeProvider;
    }

    @Override
    public final Long invoke() {
        return timeProvider.getCurrentTimeMillis();
    }
}

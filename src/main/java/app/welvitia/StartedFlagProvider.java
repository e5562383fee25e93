/*
 * Builds the started flag for each WelviTiaCallbacks, starting false; FirstFrameCallback sets it
 * true, after which onActivityCreated skips new activities.
 */
package app.welvitia;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StartedFlagProvider extends Lambda implements Function0 {
    public static final StartedFlagProvider INSTANCE = new StartedFlagProvider();

    StartedFlagProvider() {
        super(0);
    }

    @Override
    public final AtomicBoolean invoke() {
        return new AtomicBoolean(false);
    }
}

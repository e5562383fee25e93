/*
 * Supplies the lazily built Handler for WelviTiaCallbacks; the no-argument constructor binds it to
 * the looper of the thread that first reads it.
 */
package app.welvitia;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HandlerProvider extends Lambda implements Function0 {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    HandlerProvider() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler();
    }
}

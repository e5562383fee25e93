/*
 * Supplies the constant log tag that WelviTiaCallbacks reads lazily and FirstFrameCallback passes
 * to logDebugWithTag.
 */
package app.welvitia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TagProvider extends Lambda implements Function0 {
    public static final TagProvider INSTANCE = new TagProvider();

    TagProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "TwnStartupPerformanceTracing";
    }
}

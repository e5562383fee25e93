/*
 * Maps the array of zipped load results to Unit; the update flow only needs the signal that every
 * load emitted, not the values themselves.
 */
package app.profile;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class ZipResultConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ZipResultConsumer INSTANCE = new ZipResultConsumer();

    ZipResultConsumer() {
        super(1);
    }

    // The zipped results are ignored; only completion matters.
    public final void accept(final Object[] results) {
    }

    @Override
    public Object invoke(Object value) {
        this.accept((Object[]) value);
        return Unit.INSTANCE;
    }
}

package app.profile;

import ku.l_2;

import zt.g0_2;

/**
 * Used as the zip combiner so only completion matters, not the combined values.
 */
final class ZipResultConsumer extends lu.u_2 implements l_2 {
    public static final ZipResultConsumer INSTANCE = new ZipResultConsumer();

    ZipResultConsumer() {
        super(1);
    }

    // The zipped results are ignored; only completion matters.
    public final void accept(final Object[] results) {
    }

    @Override
    public Object invoke(Object value) {
        // Zip hands over an Object[]; any other type fails the cast.
        this.accept((Object[]) value);
        return g0_2.a;
    }
}

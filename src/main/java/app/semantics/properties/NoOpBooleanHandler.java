package app.semantics.properties;

import lu.Lambda;

import zt.g0_2;

/**
 * Handler substituted when onCheckedChange is omitted; it ignores the value.
 */
final class NoOpBooleanHandler extends Lambda implements ku.l_2 {
    public static final NoOpBooleanHandler instance = new NoOpBooleanHandler();

    NoOpBooleanHandler() {
        super(1);
    }

    public final void onChecked(boolean it) { }

    @Override
    public Object invoke(Object p1) {
        onChecked(((Boolean) p1).booleanValue());

        return g0_2.a;
    }
}

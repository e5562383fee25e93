/*
 * Function1 singleton that unboxes its Boolean argument, does nothing with it and returns Unit.
 * CircleCheckBoxMaterial3 uses it when no onCheckedChange is supplied.
 */
package app.semantics.properties;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpBooleanHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpBooleanHandler instance = new NoOpBooleanHandler();

    NoOpBooleanHandler() {
        super(1);
    }

    public final void onChecked(boolean it) { }

    @Override
    public Object invoke(Object p1) {
        onChecked(((Boolean) p1).booleanValue());

        return Unit.INSTANCE;
    }
}

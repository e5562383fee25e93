/*
 * A zero-argument callback whose body does nothing. StepLocationComposable passes INSTANCE as the
 * click action of its instruction step, and invoke returns Unit.INSTANCE.
 */
package notification;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class LocationEnableAction extends Lambda implements Function0 {

    public static final LocationEnableAction INSTANCE = new LocationEnableAction();

    LocationEnableAction() {
        super(0);
    }

    public final void onClick() {
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}

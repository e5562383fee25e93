/*
 * Function0 whose invoke does nothing and returns Unit; INSTANCE is shared, and
 * imminentWeatherDaldeVelEnable passes it as the close action of daldeVelCard.
 */
package notification;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}

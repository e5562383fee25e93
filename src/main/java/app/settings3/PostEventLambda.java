/*
 * A zero-argument action that posts a new SettingsEvent on the default EventBus each time it runs,
 * reaching the subscribers registered on that bus.
 */
package app.settings3;

import events.SettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

final class PostEventLambda extends Lambda implements Function0 {
    public static final PostEventLambda INSTANCE = new PostEventLambda();
    
    @java.lang.Override()
    public Object invoke() {
        postEvent();
        // Unit is returned because Function0 must return a value.
        return Unit.INSTANCE;
    }
    
    PostEventLambda() {
        super(0);
    }
    
    public final void postEvent() {
        EventBus.getDefault().post(new SettingsEvent());
    }
}

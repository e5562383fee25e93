/*
 * Content lambda that imminentWeatherDaldeVelEnable passes as trailing content: it emits
 * imminentEnableButton with the captured onEnableClick, and skips when its slot 0 reads same or
 * static and the composer is skipping.
 */
package notification;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import m0.n_2;

import kotlin.Unit;

final class ImminentEnableButtonContent extends Lambda implements Function2 {
    final Function0 onEnableClick;
    final int changed;

    ImminentEnableButtonContent(Function0 onEnableClick, int changed) {
        super(2);
        this.onEnableClick = onEnableClick;
        this.changed = changed;
    }

    public final void render(Composer composer, int changed2) {
        if ((changed2 & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(-1436455306, changed2, -1,
                        "com.rensavel.android.features.notification.composables.ImminentWeatherDaldeVelEnable.<anonymous>.<anonymous> (NotificationCallToActionComposables.kt:269)");
            }
            // changed is the outer dirty mask; & 14 keeps only the slot 0 of onEnableClick, so
            // imminentEnableButton compares the lambda itself only when that slot is zero.
            NotificationCallToActionComposables.imminentEnableButton(onEnableClick, composer, changed & 14);
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}

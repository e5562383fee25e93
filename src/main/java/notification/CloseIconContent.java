/*
 * Content lambda for the close control of daldeVelCard: it draws the ic_close painter in
 * iconColor, and skips when its slot 0 reads same or static and the composer is skipping.
 */
package notification;

import androidx.compose.runtime.Composer;
import com.rensavel.WeatherEyeAndroid.R;

import g0.o0_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import m0.n_2;

import kotlin.Unit;

final class CloseIconContent extends Lambda implements Function2 {
    final long iconColor;
    final int changed;

    CloseIconContent(long iconColor, int changed) {
        super(2);
        this.iconColor = iconColor;
        this.changed = changed;
    }

    public final void render(Composer composer, int changed2) {
        if ((changed2 & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (n_2.O()) {
                n_2.Z(-141334462, changed2, -1,
                        "com.rensavel.android.features.notification.composables.DaldeVelCard.<anonymous>.<anonymous>.<anonymous> (NotificationCallToActionComposables.kt:177)");
            }
            // changed is the dirty mask of the card; << 9 & 7168 moves its iconColor slot 0 into
            // slot 3, the color argument, 56 fills bits 3–5, and default mask 4 makes the null
            // third argument take its default.
            o0_2.a(v1.e_2.d(R.drawable.ic_close, composer, 0), null, null, iconColor, composer, changed << 9 & 7168 | 56, 4);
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

/*
 * Stateless singleton Compose lambda that draws the title_settings string as text in medium font
 * weight through b1_2.b. Apart from the string, the font weight and the composer, every argument
 * is null, 0, 0L or false. invoke unboxes the composer and the change word and forwards them to
 * render.
 */
package app.settings.composables;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.b1_2;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import m0.n_2;

import v1.h_2;

final class SettingsTitleContent extends Lambda implements Function2 {
    public static final SettingsTitleContent INSTANCE = new SettingsTitleContent();

    /**
     * Arity 2 matches the two arguments that invoke receives.
     */
    SettingsTitleContent() {
        super(2);
    }

    
    public final void render(Composer composer, int i) {
        // Only bits 0, 1 and 3 of i are tested. For example, i = 2 takes the composer.skipToGroupEnd() path
        // when composer.getSkipping() is true. Any of i = 0, 1, 3 or 10 renders.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The n_2.Z call here and the n_2.Y call below are both guarded by n_2.O(), so they
            // run as a pair.
            if (n_2.O()) {
                n_2.Z(
                    -2036087897,
                    i,
                    -1,
                    "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.ComposableSingletons$FragmentSettingsComposableKt.lambda-1.<anonymous> (FragmentSettingsComposable.kt:85)"
                );
            }
            // The text is resolved from resources on each render, so it follows the composer's
            // current resources.
            b1_2.b(
                h_2.b(com.rensavel.WeatherEyeAndroid.R.string.title_settings, composer, 0),
                null,
                0L,
                0L,
                null,
                FontWeight.Companion.getMedium(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196608,
                0,
                131038
            );
            if (n_2.O()) {
                n_2.Y();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a Number; anything else throws ClassCastException at the cast.
        render((Composer) p1, ((java.lang.Number) p2).intValue());
        return Unit.INSTANCE;
    }
}

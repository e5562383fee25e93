/*
 * Stateless singleton Compose lambda that draws the navigate-back icon. It passes b0_2.b the icon
 * from i0.c_2.a(Icons.INSTANCE.getDefault()) with the content description "Navigate back". invoke
 * unboxes the composer and the change word and forwards them to render.
 */
package app.settings.composables;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import m0.n_2;

final class SettingsNavigateBackContent extends Lambda implements Function2 {
    public static final SettingsNavigateBackContent INSTANCE = new SettingsNavigateBackContent();

    /**
     * Arity 2 matches the two arguments that invoke receives.
     */
    SettingsNavigateBackContent() {
        super(2);
    }

    
    public final void render(Composer composer, int i) {
        // This uses the same bit test as the title content. When the low bits give 2 and
        // composer.getSkipping() is true, nothing is drawn.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The n_2.Z call here and the n_2.Y call below sit behind the same n_2.O() check, so
            // they run as a pair.
            if (n_2.O()) {
                n_2.Z(
                    1993146920,
                    i,
                    -1,
                    "com.rensavel.weathereyeandroid.unified.fragments.settings.composables.ComposableSingletons$FragmentSettingsComposableKt.lambda-2.<anonymous> (FragmentSettingsComposable.kt:91)"
                );
            }
            // No Modifier is given, and 0L is passed in the fourth position.
            b0_2.b(
                i0.c_2.a(Icons.INSTANCE.getDefault()),
                "Navigate back",
                (Modifier) null,
                0L,
                composer,
                48,
                12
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

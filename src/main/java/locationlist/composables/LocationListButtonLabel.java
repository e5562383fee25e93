/*
 * Composable body for the location list's outlined button label: it reads a string resource and
 * draws it as text with a TextStyle built from getBodySmall(). LocationListComposableHolder wraps
 * INSTANCE under the key 514081348, the same key used for the trace events here. invoke unpacks
 * the three Function3 arguments and calls renderLabel.
 */
package locationlist.composables;

import androidx.compose.material3.e0_2;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import resources.ids.BackgroundCoroutineContext;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

final class LocationListButtonLabel extends Lambda implements Function3 {
    public static final LocationListButtonLabel INSTANCE = new LocationListButtonLabel();

    LocationListButtonLabel() {
        // Arity 3 matches Function3: the row scope, the composer and the changed flags.
        super(3);
    }

    public final void renderLabel(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        // Skipping needs both conditions to hold, so a composer that is not skipping always runs
        // the body even when the $changed check matches.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The start and end trace calls are each guarded by isTraceInProgress, so nothing is
            // traced when tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(514081348, $changed, -1, "com.rensavel.android.features.locationlist.view.composables.ComposableSingletons$LocationListComposablesKt.lambda-1.<anonymous> (LocationListComposables.kt:573)");
            }

            String label = StringResources_androidKt.stringResource(BackgroundCoroutineContext.outlinedButtonLabel, $composer, 0);
            e0_2 theme = e0_2.a;
            int themeChanged = MaterialTheme.$stable;
            // The only values supplied are the bodySmall style, a second value taken from the same
            // object, and PlatformTextStyle(false); all other arguments are zero or null.
            TextStyle style = y1.h0_2.c(theme.c($composer, themeChanged).getBodySmall(), theme.a($composer, themeChanged).p(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, new PlatformTextStyle(false), null, null, null, 3932158, null);
            androidx.compose.material3.b1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The casts throw ClassCastException for other argument types, and the third argument must
        // be a Number.
        this.renderLabel((RowScope)p1, (Composer)p2, ((Number)p3).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a modifier in a lambda handed to y0.f_2.b. When that lambda runs with a composer, it
 * returns the incoming modifier either passed through modify or left unchanged.
 */
package app.semantics.properties;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ModifierExtensionsKt {

    // Applies modify to the modifier only when condition holds
    public static final Modifier modifyIf(Modifier modifierIn, boolean condition, kotlin.jvm.functions.Function3 modify) {
        Intrinsics.checkNotNullParameter(modifierIn, "<this>");
        Intrinsics.checkNotNullParameter(modify, "modify");

        final class ModifyComposed extends Lambda implements kotlin.jvm.functions.Function3 {

            ModifyComposed() {
                super(3);
            }

            /**
             * The replaceable group with key 2034813350 opens before the condition and closes on
             * both paths, so the composer sees one group whichever branch runs.
             */
            public final Modifier modifyComposed(Modifier composed, Composer composer, int $changed) {
                Intrinsics.checkNotNullParameter(composed, "$this$composed");

                composer.startReplaceableGroup(2034813350);

                if (m0.n_2.O()) {
                    m0.n_2.Z(2034813350, $changed, -1, "com.rensavel.android.common.compose.modifyIf.<anonymous> (CommonComponents.kt:13)");
                }

                // The value of condition is fixed when modifyIf is called, while modify itself
                // runs only when this lambda is invoked. The expression $changed & 14 passes on
                // just the receiver's bits.
                if (condition) {
                    Modifier modified = (Modifier) modify.invoke(composed, composer, $changed & 14);

                    composed = modified;
                }

                if (m0.n_2.O()) {
                    m0.n_2.Y();
                }

                composer.endReplaceableGroup();

                return composed;
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                return modifyComposed((Modifier) o, (Composer) o1, ((Number) o2).intValue());
            }
        }

        return y0.f_2.b(modifierIn, null, new ModifyComposed(), 1, null);
    }

}

/*
 * Holds the composable lambda for the location list's outlined button label, created once from
 * LocationListButtonLabel.INSTANCE with key 514081348 and returned by getLabelComposable.
 */
package locationlist.composables;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LocationListComposableHolder {
    public static Function3 labelComposable = ComposableLambdaKt.composableLambdaInstance(514081348, false, LocationListButtonLabel.INSTANCE);
    public static final LocationListComposableHolder INSTANCE = new LocationListComposableHolder();

    public final Function3 getLabelComposable() {
        return labelComposable;
    }
}

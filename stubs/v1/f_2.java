package v1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

/** Shrunk name of Compose's PrimitiveResources_androidKt. */
public final class f_2 {
    private f_2() {
    }

    public static float a(int id, Composer composer, int changed) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, changed);
    }
}

package v1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Shrunk name of Compose's ColorResources_androidKt. */
public final class b_2 {
    private b_2() {
    }

    public static long a(int id, Composer composer, int changed) {
        return ColorResources_androidKt.colorResource(id, composer, changed);
    }
}

package v1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Shrunk name of Compose's StringResources_androidKt. */
public final class h_2 {
    private h_2() {
    }

    public static String b(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }
}

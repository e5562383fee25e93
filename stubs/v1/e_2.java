package v1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Shrunk name of Compose's PainterResources_androidKt. */
public final class e_2 {
    private e_2() {
    }

    public static Painter d(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}

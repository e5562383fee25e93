package i0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Shrunk name of Compose's filled CheckCircle icon (CheckCircleKt). */
public final class d_2 {
    private d_2() {
    }

    public static ImageVector a(Icons.Filled icons) {
        return CheckCircleKt.getCheckCircle(icons);
    }
}

package i0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Shrunk name of Compose's filled ArrowBack icon (ArrowBackKt). */
public final class c_2 {
    private c_2() {
    }

    public static ImageVector a(Icons.Filled icons) {
        return ArrowBackKt.getArrowBack(icons);
    }
}

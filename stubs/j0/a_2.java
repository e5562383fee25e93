package j0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.RadioButtonUncheckedKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Shrunk name of Compose's outlined RadioButtonUnchecked icon (RadioButtonUncheckedKt): the unchecked circle. */
public final class a_2 {
    private a_2() {
    }

    public static ImageVector a(Icons.Outlined icons) {
        return RadioButtonUncheckedKt.getRadioButtonUnchecked(icons);
    }
}

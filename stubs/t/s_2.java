package t;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

/** Shrunk name of Compose's DarkThemeKt. */
public final class s_2 {
    private s_2() {
    }

    public static boolean a(Composer composer, int changed) {
        return DarkThemeKt.isSystemInDarkTheme(composer, changed);
    }
}

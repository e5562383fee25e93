/*
 * Returns a long color for each of the two constants, LIGHT and DARK, by passing the matching
 * ColorResIds entry and the composer to v1.b_2.a.
 */
package app.semantics.properties;

import androidx.compose.runtime.Composer;
import app.core2.ColorResIds;

public enum AccentColor {
    LIGHT,
    DARK;

    public final long getColor(Composer composer, int $changed) {
        long calloutAccentColor;
        if (m0.n_2.O()) {
            m0.n_2.Z(-2090692575, $changed, -1, "com.rensavel.android.common.compose.AccentColor.<get-color> (Color.kt:22)");
        }

        // Each branch opens and closes its own replaceable group with a distinct key, so the
        // groups stay balanced on every path. The default branch also closes its group before it
        // throws, because the switch covers only LIGHT and DARK.
        switch (this) {
            case LIGHT -> {
                composer.startReplaceableGroup(1480594765);
                calloutAccentColor = v1.b_2.a(ColorResIds.lightAccentColor, composer, 0);
                composer.endReplaceableGroup();
            }
            case DARK -> {
                composer.startReplaceableGroup(1480594824);
                calloutAccentColor = v1.b_2.a(ColorResIds.darkAccentColor, composer, 0);
                composer.endReplaceableGroup();
            }
            default -> {
                composer.startReplaceableGroup(1480594193);
                composer.endReplaceableGroup();
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        if (m0.n_2.O()) {
            m0.n_2.Y();
        }

        return calloutAccentColor;
    }
}

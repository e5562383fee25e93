/*
 * Returns a long tint color for each of the two constants: LIGHT uses a fixed value, and DARK
 * derives its value from the dark accent resource.
 */
package app.semantics.properties;

import androidx.compose.runtime.Composer;
import d1.d2_2;
import d1.f2_2;

import app.core2.ColorResIds;

public enum CalloutBackgroundTintColor {
    LIGHT,
    DARK;

    public final long getColor(Composer composer, int $changed) {
        long calloutBgTintColor;
        if (m0.n_2.O()) {
            m0.n_2.Z(158091284, $changed, -1, "com.rensavel.android.common.compose.CalloutBackgroundTintColor.<get-color> (Color.kt:35)");
        }

        // LIGHT takes its value from f2_2.b without reading the composer; only DARK passes the
        // composer to v1.b_2.a.
        if (this == LIGHT) {
            calloutBgTintColor = f2_2.b(221088944);
        } else {
            if (this != DARK) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            // Dark accent color at 5% alpha
            calloutBgTintColor = d2_2.k(v1.b_2.a(ColorResIds.darkAccentColor, composer, 0), 0.05F, 0.0F, 0.0F, 0.0F, 14, null);
        }

        if (m0.n_2.O()) {
            m0.n_2.Y();
        }

        return calloutBgTintColor;
    }
}

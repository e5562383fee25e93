package app.semantics.properties;

import app.core2.ColorResIds;

public enum AccentColor {
    LIGHT,
    DARK;

    /**
     * Each constant reads its own color resource and passes its own integer to composer.w. The
     * default branch throws and is reached only by a constant that has no case.
     */
    public final long getColor(m0.l_2 composer, int $changed) {
        long calloutAccentColor;
        if (m0.n_2.O()) {
            m0.n_2.Z(-2090692575, $changed, -1, "com.rensavel.android.common.compose.AccentColor.<get-color> (Color.kt:22)");
        }

        switch (this) {
            case LIGHT -> {
                composer.w(1480594765);
                calloutAccentColor = v1.b_2.a(ColorResIds.lightAccentColor, composer, 0);
                composer.P();
            }
            case DARK -> {
                composer.w(1480594824);
                calloutAccentColor = v1.b_2.a(ColorResIds.darkAccentColor, composer, 0);
                composer.P();
            }
            default -> {
                composer.w(1480594193);
                composer.P();
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        if (m0.n_2.O()) {
            m0.n_2.Y();
        }

        return calloutAccentColor;
    }
}

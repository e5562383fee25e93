/*
 * Holds spacing dimension resource ids and a maximum content width for layouts.
 */
package dimens;

import com.rensavel.WeatherEyeAndroid.R;

import units.DpConverter;

public final class SpacingDimens {
    public static final SpacingDimens instance = new SpacingDimens();
    /**
     * Computed once when the class loads, by converting 720 through DpConverter.
     */
    private static final float maxContentWidth = DpConverter.toDp(720);

    private SpacingDimens() {
    }

    /**
     * Returns a resource id, not a pixel size: spacing_l when true, spacing_xs otherwise.
     */
    public final int getSpacingDimen(boolean paddingLarge) {
        return paddingLarge ? R.dimen.spacing_l : R.dimen.spacing_xs;
    }

    public final int getDefaultSpacingDimen(boolean paddingLarge) {
        return R.dimen.spacing_xs;
    }

    public final float getMaxContentWidth() {
        return maxContentWidth;
    }
}

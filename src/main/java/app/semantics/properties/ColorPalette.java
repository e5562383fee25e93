/*
 * Holds two fixed tint colors, each built once at class load by f2_2.d from a packed value, and
 * returns them through static getters.
 */
package app.semantics.properties;

import d1.f2_2;

public abstract class ColorPalette {

    private static final long lightTint = f2_2.d(4293651179L);
    private static final long darkTint = f2_2.d(4280690214L);

    public static final long getDarkTint() {
        return darkTint;
    }

    public static final long getLightTint() {
        return lightTint;
    }

}

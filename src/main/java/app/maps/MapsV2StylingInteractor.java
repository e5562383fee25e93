/*
 * Maps dark mode and locale to a style name: prefix mm for French, twn otherwise, then -dark-v2 or
 * -light-v2. French dark gives mm-dark-v2.
 */
package app.maps;

import app.serialization.AppLocale;

import kotlin.jvm.internal.Intrinsics;

public final class MapsV2StylingInteractor {
    public final String buildStyleName(boolean isDarkMode, AppLocale appLocale) {
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        String provider = appLocale.isFrench() ? "mm" : "twn";
        if (isDarkMode) {
            return provider + "-dark-v2";
        }
        return provider + "-light-v2";
    }
}

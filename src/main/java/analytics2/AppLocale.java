package analytics2;

import app.serialization.CountryResolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application locale helper that centralizes localized brand names and identifiers.
 */
public final class AppLocale {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    private final CountryResolver appLocale;
    private final String siteId;

    /**
     * @param appLocale the app locale
     */
    public AppLocale(CountryResolver appLocale) {
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        this.appLocale = appLocale;
        // Fixed at construction from isFrench(). If the resolver's answer changes later, siteId
        // keeps the first value while brandName follows the new one.
        this.siteId = appLocale.isFrench() ? "5018" : "5027";
    }

    /**
     * Re-evaluated on every call, unlike siteId.
     */
    public final String brandName() {
        return appLocale.isFrench() ? "CIELVISION" : "SKYVISION";
    }

    /**
     * @return the site ID for the current locale ("5018" for French, "5027" otherwise)
     */
    public final String getSiteId() {
        return siteId;
    }

    /**
     * @return the brand name
     */
    public final String getDisplayName() {
        return brandName();
    }

    /**
     * @return the brand name
     */
    public final String getAnalyticsName() {
        return brandName();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

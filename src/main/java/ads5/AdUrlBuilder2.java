/*
 * Specializes the base ad request configuration so that the product and sub-product come from a
 * DynamicAdProduct, each falling back to the superclass value when the dynamic one is null.
 * getAdUnitPath combines those values with the inherited site and section and a locale resolved
 * from the application and preferences. When test ads are enabled, the inherited test unit id is
 * returned instead.
 */
package ads5;

import android.app.Application;

import com.rensavel.android.common.di.ApplicationWithAppComponent;
import com.rensavel.android.features.ads.model.DynamicAdProduct;

import app.core.prefs.SharedPrefsStore;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class AdUrlBuilder2 extends AdRequestConfig {

    /**
     * Supplies the per-request product overrides read by getProduct and getSubProduct.
     */
    private final DynamicAdProduct dynamicAdProduct;
    private final Application application;
    private final SharedPrefsStore sharedPreferences;

    public AdUrlBuilder2(Application appContext, SharedPrefsStore defaultTWNAppSharedPreferences, DynamicAdProduct dynamicAdProduct) {
        super(appContext, defaultTWNAppSharedPreferences);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(defaultTWNAppSharedPreferences, "defaultTWNAppSharedPreferences");
        Intrinsics.checkNotNullParameter(dynamicAdProduct, "dynamicAdProduct");
        this.application = appContext;
        this.sharedPreferences = defaultTWNAppSharedPreferences;
        this.dynamicAdProduct = dynamicAdProduct;
    }

    /**
     * Builds the ad unit path as /site/section/locale/product, with /subProduct appended when present.
     */
    @Override
    public String getAdUnitPath() {
        Application app = application;
        // Test ads take precedence over every other input: when the application exposes the app
        // component and reports test ads enabled, the path is never built.
        if ((app instanceof ApplicationWithAppComponent) && ((ApplicationWithAppComponent) app).isTestAdsEnabled()) {
            return testAdUnitId;
        }
        String currentSite = site;
        if (currentSite != null) {
            String currentSection = section;
            if (currentSection != null) {
                // location must also be set, although the path itself uses the locale resolved
                // from preferences rather than location.
                if (location != null) {
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    // For site "a", section "b", locale "en" and product "p" this yields
                    // "/a/b/en/p".
                    String format = String.format("/%s/%s/%s/%s", Arrays.copyOf(new Object[]{currentSite, currentSection, resolveLocale(application, sharedPreferences), getProduct()}, 4));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    if (getSubProduct() != null) {
                        // A sub-product "s" turns "/a/b/en/p" into "/a/b/en/p/s".
                        String formatWithSubProduct = String.format("%s/%s", Arrays.copyOf(new Object[]{format, getSubProduct()}, 2));
                        Intrinsics.checkNotNullExpressionValue(formatWithSubProduct, "format(format, *args)");
                        return formatWithSubProduct;
                    }
                    return format;
                }
            }
        }
        // Null whenever site, section or location is missing.
        return null;
    }

    @Override
    public String getProduct() {
        String adProduct = dynamicAdProduct.getAdProduct();
        return adProduct == null ? super.getProduct() : adProduct;
    }

    @Override
    public String getSubProduct() {
        String adSubProduct = dynamicAdProduct.getAdSubProduct();
        return adSubProduct == null ? super.getSubProduct() : adSubProduct;
    }
}

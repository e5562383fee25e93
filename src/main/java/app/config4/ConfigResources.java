/*
 * Resolves Android integer and string resources, letting remotely loaded override configs replace
 * the bundled values by resource entry name. Both override configs are fetched lazily through the
 * two loaders on the first lookup that needs them and then reused. String overrides are chosen by
 * the app locale's language code. A missing entry name, override or language entry, or a
 * NotFoundException while resolving the name, falls back to the bundled value.
 */
package app.config4;

import android.content.Context;
import android.content.res.Resources;

import app.analytics3.RemoteConfigManager;

import app.serialization.CountryResolver;

import com.rensavel.android.common.configuration.model.IntegerOverridesConfig;
import com.rensavel.android.common.configuration.model.StringOverridesConfig;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfigResources {
    private final CountryResolver appLocale;
    private final Context context;
    private final Lazy integerOverridesLazy;
    private final Lazy stringOverridesLazy;

    public ConfigResources(Context context, CountryResolver appLocale, RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        this.context = context;
        this.appLocale = appLocale;
        // Kotlin's default lazy is synchronized and caches the loader's result after the first
        // successful call, so the remote configs are read only when an override is first looked
        // up.
        this.stringOverridesLazy = LazyKt.lazy(new StringOverridesLoader(remoteConfigInteractor));
        this.integerOverridesLazy = LazyKt.lazy(new IntegerOverridesLoader(remoteConfigInteractor));
    }

    private final IntegerOverridesConfig integerOverrides() {
        return (IntegerOverridesConfig) this.integerOverridesLazy.getValue();
    }

    private final StringOverridesConfig stringOverrides() {
        return (StringOverridesConfig) this.stringOverridesLazy.getValue();
    }

    public final int getIntegerResource(int id) {
        // This read sits outside the try, so an id with no resource throws instead of falling
        // back; the value is kept to return whenever no override applies.
        int integerFromResources = this.context.getResources().getInteger(id);
        try {
            String resourceName = this.context.getResources().getResourceEntryName(id);
            if (resourceName == null) {
                return integerFromResources;
            }
            // If the override config maps this entry name to 20, 20 is returned in place of the
            // bundled integer.
            Integer num = integerOverrides().get(resourceName);
            if (num != null) {
                return num.intValue();
            }
        } catch (Resources.NotFoundException e) {
        }
        return integerFromResources;
    }

    public final String getStringResource(int id) {
        String string = this.context.getString(id);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        try {
            String resourceName = this.context.getResources().getResourceEntryName(id);
            if (resourceName == null) {
                return string;
            }
            // Each string override maps language codes to text, so a name with overrides but none
            // for the current language still returns the bundled string.
            Map<String, String> map = stringOverrides().get(resourceName);
            if (map != null) {
                String str = map.get(this.appLocale.getLanguageCode());
                if (str != null) {
                    return str;
                }
            }
        } catch (Resources.NotFoundException e) {
        }
        return string;
    }

    public final boolean isLocaleRtl() {
        return this.appLocale.isFrench();
    }
}

/*
 * Serves the configuration through ConfigurationManager: the first getConfiguration call runs
 * ConfigurationInitializer through a Kotlin lazy, and later calls on the same provider return that
 * same cached object.
 */
package app.config5;

import com.rensavel.weathereyeandroid.core.setting.Configuration;
import com.rensavel.weathereyeandroid.core.setting.ConfigurationManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Application configuration provider.
 *
 */
public final class ConfigurationProvider implements ConfigurationManager {
    private final Lazy configurationLazy = LazyKt.lazy(ConfigurationInitializer.INSTANCE);

    private final InAppReviewInteractor getConfigurationValue() {
        return (InAppReviewInteractor) this.configurationLazy.getValue();
    }

    @Override
    public Configuration getConfiguration() {
        return getConfigurationValue();
    }
}

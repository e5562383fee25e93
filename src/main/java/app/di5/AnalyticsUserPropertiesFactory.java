/*
 * Builds an AnalyticsUserProperties value by forwarding its inputs to
 * AppModule.provideRemoteConfigUpdater and passing the result through js.e_2.f. The class is
 * abstract and offers only this static method.
 */
package app.di5;

import app.analytics3.AnalyticsUserProperties;
import app.analytics3.RemoteConfigManager;
import app.billing.PurchaseFlow;
import app.core.DispatcherProvider;
import app.serialization.CountryResolver;
import app.startup2.AppVersionInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensavel.android.features.widget.model.WidgetModelDao;
import random.RandomGroupProvider;

public abstract class AnalyticsUserPropertiesFactory implements dagger.internal.Factory<AnalyticsUserProperties> {
    public static AnalyticsUserProperties provideWidgetComponent(AppModule component,
        RemoteConfigManager remoteConfiguration, AppVersionInfo versionInfo, PurchaseFlow purchaseFlow,
        RandomGroupProvider randomGroupWeather, FirebaseAnalytics firebaseAnalytics,
        CountryResolver deprecatedCountryResolver, WidgetModelDao widgetModelDao, boolean rightToLeft, DispatcherProvider dispatcherProvider) {
        // The nine dependencies after component reach the module method unchanged and in the same
        // order, including the rightToLeft flag, so both parameter lists have to change together.
        return js.e_2.f(component.provideRemoteConfigUpdater(remoteConfiguration,
                versionInfo, purchaseFlow, randomGroupWeather, firebaseAnalytics, deprecatedCountryResolver,
                widgetModelDao, rightToLeft, dispatcherProvider));
    }
}

package datahub;

import android.app.Application;
import android.net.ConnectivityManager;
import analytics.Analytics;
import javax.inject.Provider;

/** The "SystemData" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class SystemDataProvider {
    private final CurrentLocationHolder currentLocationHolder;
    private final Application application;
    private final Analytics analytics;
    private final ConnectivityManager connectivityManager;
    private final Provider<String> deviceIdProvider;

    public SystemDataProvider(CurrentLocationHolder currentLocationHolder, Application application, Analytics analytics, ConnectivityManager connectivityManager, Provider<String> deviceIdProvider) {
        this.currentLocationHolder = currentLocationHolder;
        this.application = application;
        this.analytics = analytics;
        this.connectivityManager = connectivityManager;
        this.deviceIdProvider = deviceIdProvider;
    }
}

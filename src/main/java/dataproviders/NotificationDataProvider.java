package dataproviders;

import adprovider.AdsProvider;
import datahub.CurrentLocationHolder;

/** The "NotificationData" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class NotificationDataProvider {
    private final AdsProvider adsProvider;
    private final CurrentLocationHolder currentLocationHolder;

    public NotificationDataProvider(AdsProvider adsProvider, CurrentLocationHolder currentLocationHolder) {
        this.adsProvider = adsProvider;
        this.currentLocationHolder = currentLocationHolder;
    }
}

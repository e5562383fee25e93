package datahub;

import common.LocationUpdateListener;

/** The "PrivacyData" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class PrivacyDataProvider {
    private final LocationUpdateListener locationUpdateListener;

    public PrivacyDataProvider(LocationUpdateListener locationUpdateListener) {
        this.locationUpdateListener = locationUpdateListener;
    }
}

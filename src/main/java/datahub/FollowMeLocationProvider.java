package datahub;

import app.followme.FollowMeManager;

/** The "FollowMeLocation" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class FollowMeLocationProvider {
    private final FollowMeManager locationService;
    private final CurrentLocationHolder currentLocationHolder;

    public FollowMeLocationProvider(FollowMeManager locationService, CurrentLocationHolder currentLocationHolder) {
        this.locationService = locationService;
        this.currentLocationHolder = currentLocationHolder;
    }
}

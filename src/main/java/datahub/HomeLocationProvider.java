package datahub;

import app.followme.FollowMeManager;
import profile.ServerParameters;

/** The "HomeLocation" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class HomeLocationProvider {
    private final FollowMeManager locationService;
    private final ServerParameters serverParameters;
    private final CurrentLocationHolder currentLocationHolder;

    public HomeLocationProvider(FollowMeManager locationService, ServerParameters serverParameters, CurrentLocationHolder currentLocationHolder) {
        this.locationService = locationService;
        this.serverParameters = serverParameters;
        this.currentLocationHolder = currentLocationHolder;
    }
}

package datahub;

import app.followme.FollowMeManager;
import country.CountryDetector;
import profile.ServerParameters;

/** The "CurrentLocation" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class CurrentLocationProvider {
    private final FollowMeManager locationService;
    private final ServerParameters serverParameters;
    private final CountryDetector countryDetector;
    private final CurrentLocationHolder currentLocationHolder;

    public CurrentLocationProvider(FollowMeManager locationService, ServerParameters serverParameters, CountryDetector countryDetector, CurrentLocationHolder currentLocationHolder) {
        this.locationService = locationService;
        this.serverParameters = serverParameters;
        this.countryDetector = countryDetector;
        this.currentLocationHolder = currentLocationHolder;
    }
}

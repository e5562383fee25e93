package datahub;

import profile.ServerParameters;

/** The "Locations" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class LocationsProvider {
    private final ServerParameters serverParameters;
    private final CurrentLocationHolder currentLocationHolder;

    public LocationsProvider(ServerParameters serverParameters, CurrentLocationHolder currentLocationHolder) {
        this.serverParameters = serverParameters;
        this.currentLocationHolder = currentLocationHolder;
    }
}

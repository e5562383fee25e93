package datahub;

import profile.PrizmLocationStore;
import profile.ServerParameters;

/** The "PrizmLocation" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class PrizmLocationProvider {
    private final ServerParameters serverParameters;
    private final PrizmLocationStore prizmLocationStore;
    private final CurrentLocationHolder currentLocationHolder;

    public PrizmLocationProvider(ServerParameters serverParameters, PrizmLocationStore prizmLocationStore, CurrentLocationHolder currentLocationHolder) {
        this.serverParameters = serverParameters;
        this.prizmLocationStore = prizmLocationStore;
        this.currentLocationHolder = currentLocationHolder;
    }
}

package dataproviders;

import datahub.CurrentLocationHolder;

/** The "CurrentVideo" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class CurrentVideoProvider {
    private final CurrentLocationHolder currentLocationHolder;

    public CurrentVideoProvider(CurrentLocationHolder currentLocationHolder) {
        this.currentLocationHolder = currentLocationHolder;
    }
}

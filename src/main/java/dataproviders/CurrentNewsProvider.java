package dataproviders;

import datahub.CurrentLocationHolder;

/** The "CurrentNews" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class CurrentNewsProvider {
    private final CurrentLocationHolder currentLocationHolder;

    public CurrentNewsProvider(CurrentLocationHolder currentLocationHolder) {
        this.currentLocationHolder = currentLocationHolder;
    }
}

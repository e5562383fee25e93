package dataproviders;

import datahub.CurrentLocationHolder;

/** The "CurrentPhoto" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class CurrentPhotoProvider {
    private final CurrentLocationHolder currentLocationHolder;

    public CurrentPhotoProvider(CurrentLocationHolder currentLocationHolder) {
        this.currentLocationHolder = currentLocationHolder;
    }
}

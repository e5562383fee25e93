package dataproviders;

import datahub.CurrentLocationHolder;

/** The "ImpressionData" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class ImpressionDataProvider {
    private final CurrentLocationHolder currentLocationHolder;

    public ImpressionDataProvider(CurrentLocationHolder currentLocationHolder) {
        this.currentLocationHolder = currentLocationHolder;
    }
}

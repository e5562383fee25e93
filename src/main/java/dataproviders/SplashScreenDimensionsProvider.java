package dataproviders;

import datahub.CurrentLocationHolder;

/** The "SplashScreenDimensions" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class SplashScreenDimensionsProvider {
    private final boolean includeSponsorshipAds;
    private final CurrentLocationHolder currentLocationHolder;

    public SplashScreenDimensionsProvider(boolean includeSponsorshipAds, CurrentLocationHolder currentLocationHolder) {
        this.includeSponsorshipAds = includeSponsorshipAds;
        this.currentLocationHolder = currentLocationHolder;
    }
}

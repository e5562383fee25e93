package dataproviders;

import datahub.CurrentLocationHolder;

/** The "Platform" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class PlatformProvider {
    private final boolean includeSponsorshipAds;
    private final CurrentLocationHolder currentLocationHolder;

    public PlatformProvider(boolean includeSponsorshipAds, CurrentLocationHolder currentLocationHolder) {
        this.includeSponsorshipAds = includeSponsorshipAds;
        this.currentLocationHolder = currentLocationHolder;
    }
}

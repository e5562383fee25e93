package dataproviders;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import sponsorship.SponsorshipRepository;
import datahub.CurrentLocationHolder;

/** The "SplashScreenSponsorship" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class SplashScreenSponsorshipProvider {
    private final IConfiguration configuration;
    private final SponsorshipRepository sponsorshipRepository;
    private final boolean includeSponsorshipAds;
    private final CurrentLocationHolder currentLocationHolder;

    public SplashScreenSponsorshipProvider(IConfiguration configuration, SponsorshipRepository sponsorshipRepository, boolean includeSponsorshipAds, CurrentLocationHolder currentLocationHolder) {
        this.configuration = configuration;
        this.sponsorshipRepository = sponsorshipRepository;
        this.includeSponsorshipAds = includeSponsorshipAds;
        this.currentLocationHolder = currentLocationHolder;
    }
}

package dataproviders;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import sponsorship.SponsorshipRepository;
import datahub.CurrentLocationHolder;

/** The "NewsData" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class NewsDataProvider {
    private final CurrentLocationHolder currentLocationHolder;
    private final IConfiguration configuration;
    private final SponsorshipRepository sponsorshipRepository;

    public NewsDataProvider(CurrentLocationHolder currentLocationHolder, IConfiguration configuration, SponsorshipRepository sponsorshipRepository) {
        this.currentLocationHolder = currentLocationHolder;
        this.configuration = configuration;
        this.sponsorshipRepository = sponsorshipRepository;
    }
}

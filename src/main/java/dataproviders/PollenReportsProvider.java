/*
 * Stores the configuration, sponsorship repository, ads flag, section and location holder in final
 * fields set once by the constructor. None can be replaced later, so a different section or flag
 * means building a new instance.
 */
package dataproviders;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import sponsorship.SponsorshipRepository;
import datahub.CurrentLocationHolder;
import sponsorship.SponsorshipSection;

/** The "PollenReports" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class PollenReportsProvider {
    private final IConfiguration configuration;
    private final SponsorshipRepository sponsorshipRepository;
    /**
     * This is a primitive, so its value is copied when the provider is built; a later change to
     * the caller's own variable does not reach it.
     */
    private final boolean includeSponsorshipAds;
    private final SponsorshipSection section;
    private final CurrentLocationHolder currentLocationHolder;

    public PollenReportsProvider(IConfiguration configuration, SponsorshipRepository sponsorshipRepository, boolean includeSponsorshipAds, SponsorshipSection section, CurrentLocationHolder currentLocationHolder) {
        this.configuration = configuration;
        this.sponsorshipRepository = sponsorshipRepository;
        this.includeSponsorshipAds = includeSponsorshipAds;
        this.section = section;
        this.currentLocationHolder = currentLocationHolder;
    }
}

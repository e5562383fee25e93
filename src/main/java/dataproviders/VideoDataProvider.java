/*
 * Stores six inputs in final fields set once by the constructor: the configuration, location
 * holder, Database, splash settings, ad-country detection and a sponsorship-ads flag. A different
 * flag or store means building a new instance.
 */
package dataproviders;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import database.Database;
import splash.SplashSettings;
import adcountry.AdCountryDetection;
import datahub.CurrentLocationHolder;

/** The "VideoData" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class VideoDataProvider {
    private final IConfiguration configuration;
    private final CurrentLocationHolder currentLocationHolder;
    /**
     * Database.contains reports a key as present only when its stored string is non-null.
     * Database.put writes a string through the shared preferences store.
     */
    private final Database database;
    private final SplashSettings splashSettings;
    private final AdCountryDetection adCountryDetection;
    private final boolean includeSponsorshipAds;

    public VideoDataProvider(IConfiguration configuration, CurrentLocationHolder currentLocationHolder, Database database, SplashSettings splashSettings, AdCountryDetection adCountryDetection, boolean includeSponsorshipAds) {
        this.configuration = configuration;
        this.currentLocationHolder = currentLocationHolder;
        this.database = database;
        this.splashSettings = splashSettings;
        this.adCountryDetection = adCountryDetection;
        this.includeSponsorshipAds = includeSponsorshipAds;
    }
}

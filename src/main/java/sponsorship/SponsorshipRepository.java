/*
 * Holds the application and the database for sponsorship lookups. Ad-country detection is attached
 * afterwards through a chained setter.
 */
package sponsorship;

import android.app.Application;

import adcountry.AdCountryDetection;
import database.Database;

/** The sponsorships of the app's sections, shared by the sponsorship-aware data providers. */
public class SponsorshipRepository {
    private final Application application;
    private final Database database;
    /**
     * Not final and not set in the constructor: it stays null until withAdCountryDetection is
     * called.
     */
    private AdCountryDetection adCountryDetection;

    public SponsorshipRepository(Application application, Database database) {
        this.application = application;
        this.database = database;
    }

    /**
     * Returns this, so the call can be chained straight after construction.
     */
    public SponsorshipRepository withAdCountryDetection(AdCountryDetection adCountryDetection) {
        this.adCountryDetection = adCountryDetection;
        return this;
    }
}

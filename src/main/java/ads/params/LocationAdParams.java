/*
 * Adds location-dependent ad values taken from the LocationModel passed in the options under
 * "Location". The ad unit id is base data, so it is sent whenever a location is present. The
 * AdParams string is conditional and is sent only when the privacy rule allows, and with no usable
 * location neither key is written. Subclasses supply both strings and can read the account and
 * placement from the Google Ads configuration.
 */
package ads.params;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import java.util.Map;
import app.time.TypeCasts;

/**
 * A source of an ad ID based on a location
 */
public abstract class LocationAdParams extends AdParamsProvider {

    private IConfiguration configuration;

    public LocationAdParams(IConfiguration configuration, PrivacyRule privacyRule) {
        super(privacyRule);
        this.configuration = configuration;
    }

    /**
     * Only the "Location" option is consulted, and its value goes through TypeCasts.safeCast to
     * LocationModel.
     */
    private LocationModel extractLocation(Map options) {
        LocationModel locationModel = null;

        if(options.containsKey("Location")) {
            Object object = options.get("Location");
            Class cls = LocationModel.class;

            locationModel = (LocationModel) TypeCasts.safeCast(cls, object);
        }

        return locationModel;
    }

    /**
     * Null options give a null location, so both add methods then write nothing.
     */
    private LocationModel getLocation (Map options) {
        LocationModel locationModel = null;
        if (options != null) {
            locationModel = extractLocation(options);
        }
        return locationModel;
    }

    /**
     * Get the ad unit id for the LocationModel
     */
    protected abstract String getAdUnitId(LocationModel locationModel);

    protected abstract String getAdParams(LocationModel locationModel);

    @Override
    public void addBaseData(PrefixedParams packageData, Map options) {
        LocationModel location = getLocation(options);
        if (location == null) {
            // Location cannot be determined. Do not send AdUnitID.
        } else {
            packageData.put("AdUnitId", getAdUnitId(location));
        }
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map options) {
        LocationModel location = getLocation(options);
        if (location == null) {
            // Location cannot be determined. Do not send AdParams.
        } else {
            packageData.put("AdParams", getAdParams(location));
        }
    }

    /**
     * The account and the local placement come from the configuration's Google Ads settings, for
     * subclasses that build their strings from them.
     */
    protected String getAccount2() {
        return configuration.getGoogleAdsConfig().getAccount();
    }

    protected String getLocalAdOpsPlacement2() {
        return configuration.getGoogleAdsConfig().getLocalAdOpsPlacement();
    }
}

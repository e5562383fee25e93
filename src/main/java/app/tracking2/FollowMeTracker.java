/*
 * Publishes the follow-me location and whether follow-me is on, both read from FollowMeManager on
 * every addConditionalData call. The coordinate keys are first written with defaults and then
 * overwritten when real values exist, so LtLnAvailable, Lt and Ln are always present. Three small
 * helpers render the follow-me flag: one as a label and two as opposite boolean strings.
 */
package app.tracking2;

import com.rensavel.android.features.location.model.LocationModel;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import app.followme.FollowMeManager;

import java.util.Map;

public class FollowMeTracker extends AdParamsProvider {
    private final FollowMeManager followMeManager;

    public FollowMeTracker(FollowMeManager followMeManager, PrivacyRule firebasePrivacyRule) {
        super(firebasePrivacyRule);
        this.followMeManager = followMeManager;
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        LocationModel follow = this.followMeManager.getStateAndListen(null).getLocation();
        // Defaults go in first, so a missing location or a missing coordinate still leaves "false"
        // with empty Lt and Ln rather than no keys at all.
        packageData.put("LtLnAvailable", "false").put("Lt", "").put("Ln", "");
        if (follow != null) {
            packageData.put("PlaceCode", follow.getPlaceCode()).put("PostalCode", follow.getPostalCode());
            Double latitude = follow.getLatitude();
            Double longitude = follow.getLongitude();
            // Both coordinates are required; a latitude without a longitude keeps the defaults.
            if (latitude != null && longitude != null) {
                packageData.put("LtLnAvailable", "true").put("Lt", latitude.toString()).put("Ln", longitude.toString());
            }
        }
        packageData.put("IsUserFollowMe", followMeLabel(this.followMeManager.isFollowMe2())).put("IsUserFollowMeGa", trueFalseFollowMe(this.followMeManager.isFollowMe2())).put("IsUserNotFollowMeGa", notFollowMeFlag(this.followMeManager.isFollowMe2()));
    }

    private String followMeLabel(boolean isFollowMe) {
        if (isFollowMe) {
            return "Active Follow Me Users";
        }
        return "Non Follow Me Users";
    }

    private String trueFalseFollowMe(boolean isFollowMe) {
        return isFollowMe ? "true" : "false";
    }

    private String notFollowMeFlag(boolean isFollowMe) {
        return isFollowMe ? "false" : "true";
    }
}

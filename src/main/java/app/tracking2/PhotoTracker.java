/*
 * Adds a Category parameter taken from a string found under "PhotoCategory" in the request map;
 * base data stays empty.
 */
package app.tracking2;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import app.time.TypeCasts;

import java.util.Map;

public class PhotoTracker extends AdParamsProvider {
    public PhotoTracker(PrivacyRule firebasePrivacyRule) {
        super(firebasePrivacyRule);
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        // The key is left out, rather than written as null, when the map is null, the entry is
        // missing, or safeCast yields no string.
        if (map != null) {
            String photoCategory = extractPhotoCategory(map);
            if (photoCategory != null) {
                packageData.put("Category", photoCategory);
            }
        }
    }

    private String extractPhotoCategory(Map<String, ? extends Object> packageData) {
        if (packageData.containsKey("PhotoCategory")) {
            return (String) TypeCasts.safeCast(String.class, packageData.get("PhotoCategory"));
        }
        return null;
    }
}

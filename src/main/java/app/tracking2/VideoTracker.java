/*
 * Adds the id and category of a VideoModel found under "Video" in the request map, plus its
 * partner when one is set; base data stays empty.
 */
package app.tracking2;

import com.rensavel.android.features.media.model.VideoModel;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import app.time.TypeCasts;

import java.util.Map;

public class VideoTracker extends AdParamsProvider {
    public VideoTracker(PrivacyRule videoTrackingPrivacyRule) {
        super(videoTrackingPrivacyRule);
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        VideoModel video;
        if (map != null && (video = extractVideo(map)) != null) {
            packageData.put("VideoId", video.getId());
            packageData.put("Category", video.getCategory());
            // VideoPartner is omitted rather than put as null when the model has no partner, while
            // VideoId and Category are put as returned.
            if (video.getVideoPartner() != null) {
                packageData.put("VideoPartner", video.getVideoPartner());
            }
        }
    }

    private VideoModel extractVideo(Map<String, ? extends Object> packageData) {
        if (packageData.containsKey("Video")) {
            return (VideoModel) TypeCasts.safeCast(VideoModel.class, packageData.get("Video"));
        }
        return null;
    }
}

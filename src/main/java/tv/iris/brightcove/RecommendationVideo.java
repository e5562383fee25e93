/*
 * Wraps one recommendation entry together with a catalog, and looks up the matching Brightcove
 * Video by platform id on demand. The first successful lookup is cached, so later requests are
 * answered at once from memory. The title, platform id and image accessors simply read the wrapped
 * entry.
 */
package tv.iris.brightcove;

import android.util.Log;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

final class RecommendationVideo implements FindableVideo {
    private static final String TAG = "RecommendationVideo";
    
    /**
     * A do-nothing listener, so the no-argument findVideo can reuse the same code path without
     * null checks.
     */
    private static final VideoListener NullVideoListener = new VideoListener() {
        @Override
        public void onError(final String error) {
        
        }
        
        @Override
        public void onVideo(final Video video) {
        
        }
    };
    private final Catalog catalog;
    private final RecommendationJsonDto recommendation;
    private Video video;
    
    public RecommendationVideo(final RecommendationJsonDto jsonObject, final Catalog catalog) {
        this.recommendation = jsonObject;
        this.catalog = catalog;
    }
    
    private void setVideo(final Video video) {
        this.video = video;
    }
    
    /**
     * Looks up the video and caches it.
     * This is an alternate to {@link #findVideo(VideoListener)} if you do not care or need to be alerted when we found the video.
     */
    @Override
    public void findVideo() {
        findVideo(NullVideoListener);
    }
    
    @Override
    public void findVideo(final VideoListener videoListener) {
        // On a cache hit, the listener is called synchronously before findVideo returns.
        if (video != null) {
            videoListener.onVideo(video);
            return;
        }
        else {
            // On a miss, every call starts its own catalog request, until one succeeds. On an
            // error nothing is cached, so the next call tries again.
            Log.d(TAG, "Attempting to lookup "+recommendation+" in catalog");
            this.catalog.findVideoByID(recommendation.getPlatform_id(), new VideoListener() {
                @Override
                public void onError(final String error) {
                    videoListener.onError(error);
                }
                
                @Override
                public void onVideo(final Video video) {
                    // The video is cached before the caller is told, so a findVideo made from
                    // inside onVideo gets the cache hit.
                    setVideo(video);
                    videoListener.onVideo(video);
                }
            });
            
        }
    }
    
    @Override
    public String getImage_url() {
        return recommendation.getImage_url();
    }
    
    @Override
    public String getPlatformId() {
        return recommendation.getPlatform_id();
    }
    
    @Override
    public String getTitle() {
        return recommendation.getTitle();
    }
    
    /**
     * Only the platform id is shown, and it may be null.
     */
    @Override
    public String toString() {
        return recommendation.getPlatform_id();
    }
}

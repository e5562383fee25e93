/*
 * Adapts a plugin RecommendationsListener to the observable's Observer interface by forwarding
 * each update's list, unchanged, to onRecommendationsChange.
 */
package tv.iris.brightcove;

import java.util.List;

final class RecommendationObserver implements RecommendationObservable.Observer {
    private final IrisBrightCoveRecommendationPlugin.RecommendationsListener observer;
    
    RecommendationObserver(final IrisBrightCoveRecommendationPlugin.RecommendationsListener observer) {
        this.observer = observer;
    }
    
    @Override
    public void update(final List<Recommendation> items) {
        observer.onRecommendationsChange(items);
    }
}

/*
 * Passes a recommendation list to registered observers. setList hands the same list, unchanged, to
 * each observer's update in the order they were added.
 */
package tv.iris.brightcove;

import java.util.ArrayList;
import java.util.List;

final class RecommendationObservable {
    private final List<Observer> observers;
    
    interface Observer {
        void update(final List<Recommendation> items);
    }
    
    public RecommendationObservable() {
        observers = new ArrayList<Observer>();
    }
    
    private RecommendationObservable(final List<Observer> observers) {
        // Copies the list, so the clone and the original can then gain observers separately, while
        // still sharing the observer objects added before cloning.
        this.observers = new ArrayList<Observer>(observers);
    }
    
    private void notifyObservers(final List<Recommendation> items) {
        for (Observer observer : observers) {
            observer.update(items);
        }
    }
    
    void addObserver(final Observer e) {
        observers.add(e);
    }
    
    @Override
    public RecommendationObservable clone() {
        return new RecommendationObservable(observers);
    }
    
    /**
     * Nothing is stored. Only observers already registered when this is called receive the list.
     */
    public void setList(final List<Recommendation> recommendations) {
        this.notifyObservers(recommendations);
    }
}

package app.vacation3;

import androidx.lifecycle.Observer;

import app.core.log.Logger2;
import app.vacation4.GetVacationListQuery;
import app.weather.view.BaseWidget;

/**
 * Hides the vacation callout when there is no place and shows it for a place that has a vacation URL slug.
 */
final class LocationStateObserver implements Observer {
    final VacationCalloutViewHolder holder;

    LocationStateObserver(VacationCalloutViewHolder holder) {
        this.holder = holder;
    }

    /**
     * A null place hides the card. A place with an empty slug returns early and leaves visibility
     * unchanged, so an earlier callout stays as it was.
     */
    public final void onLocationChanged(GetVacationListQuery.Place place) {
        if (place == null) {
            BaseWidget.setVisible$default(holder, false, null, 2, null);
            return;
        }
        String urlSlug = place.getUrlSlug();
        if (!(urlSlug.length() > 0)) return;

        Logger2.getInstance().debug("Vacation", "Location is in vacation list");
        VacationCalloutViewHolder.showCallout(holder, place.getLocationDisplayName(), urlSlug);
    }

    @Override
    public void onChanged(Object o) {
        // Throws ClassCastException if the LiveData emits anything other than a Place.
        onLocationChanged((GetVacationListQuery.Place) o);
    }
}

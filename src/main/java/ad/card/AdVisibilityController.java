/*
 * Wraps a location card as an alert card. start resumes the card first when it reports itself
 * selected, then shows it; stop makes it invisible.
 */
package ad.card;

import android.view.View;

import app.weather.view.AlertCard;
import app.weather.view.LocationCard;
import app.weather.view.Selectable;

import lu.s_2;

/**
 * Ad visibility controller
 */
public final class AdVisibilityController extends AlertCard {

    private final LocationCard cardView;

    public AdVisibilityController(LocationCard cardView) {
        super(cardView);
        s_2.j(cardView, "cardView");
        this.cardView = cardView;
    }

    private final void setViewVisibility(int visibility) {
        View view = cardView.getView();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void start() {
        // Throws ClassCastException if the card does not implement Selectable; an AdCardView here
        // loads its ad on resume.
        if (((Selectable) cardView).isSelected()) {
            cardView.onResume();
        }
        // 0 is View.VISIBLE; stop uses 4, View.INVISIBLE, which keeps layout space.
        setViewVisibility(0);
    }

    @Override
    public void stop() {
        setViewVisibility(4);
    }

}

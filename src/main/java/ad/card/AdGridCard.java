/*
 * Fills a container card with a view chosen by list index and logs one FirebaseTracker view event
 * per card. bindWithContext casts the payload to LocationModel and delegates to bindCard, which
 * reads the ad position from the card params and swaps in the provider's view. start makes the
 * view visible and logs the event the first time an ad position is present. stop hides it again.
 * isAlertCard reports the constructor flag.
 */
package ad.card;

import android.content.Context;
import android.view.View;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBexCard;

import analytics2.FirebaseTracker;

import app.weather.view.AlertCard;

import ex.m_2;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

/**
 * Ad grid card
 */
public final class AdGridCard extends AlertCard {

    public static final AdGridCompanion Companion = new AdGridCompanion(null);

    private final AdGridCompanion.ViewProvider viewProvider;

    private final FirebaseTracker navigationTracker;

    private final boolean hasAd;

    private ViewContainer cardView;

    private String adPosition;

    /**
     * Set once the view event is sent and never cleared, so a rebind with a new position logs
     * nothing more.
     */
    private boolean adLoaded;

    public AdGridCard(ViewContainer cardView, AdGridCompanion.ViewProvider indexToView, boolean hasAd, FirebaseTracker navigationTracker) {
        super(cardView);
        s_2.j(cardView, "cardView");
        s_2.j(indexToView, "indexToView");
        s_2.j(navigationTracker, "navigationTracker");
        this.cardView = cardView;
        this.viewProvider = indexToView;
        this.hasAd = hasAd;
        this.navigationTracker = navigationTracker;
    }

    private final void setViewVisibility(int visibility) {
        View view = cardView.getView();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void bindWithContext(Context context, PelnoBexCard card, Object payload, int position) {
        // Throws ClassCastException when the payload is not a LocationModel.
        bindCard(context, card, (LocationModel) payload, position);
    }

    /**
     * Shows the card and tracks the ad view once per card
     */
    @Override
    public void start() {
        // 0 is View.VISIBLE.
        setViewVisibility(0);
        if (!this.adLoaded) {
            String str = this.adPosition;
            boolean isNullOrBlank = (str == null || m_2.x(str));
            // Without a usable position no event is sent and adLoaded stays false, so a later
            // start can still log after a bind supplies one.
            if (!isNullOrBlank) {
                FirebaseTracker navigationTracker = this.navigationTracker;
                // Position "2" logs "overviewAd2".
                navigationTracker.trackViewEvent("overviewAd" + this.adPosition);
                this.adLoaded = true;
            }
        }
    }

    /**
     * Hides the card
     */
    @Override
    public void stop() {
        // 4 is View.INVISIBLE: hidden but still taking layout space.
        setViewVisibility(4);
    }

    @Override
    public boolean isAlertCard() {
        return this.hasAd;
    }


    public void bindCard(Context context, PelnoBexCard pelnoBexCard, LocationModel uiModel, int index) {
        s_2.j(pelnoBexCard, "pelnoBexCard");
        super.bindWithContext(context, pelnoBexCard, uiModel, index);
        Map targeting = pelnoBexCard.getParams();
        this.adPosition = (String) targeting.get("androidapp_ad_pos");
        // A null view keeps the current content.
        View view = this.viewProvider.getViewAt(index);
        if (view != null) {
            this.cardView.setContentView(view);
        }
    }

    public static final class AdGridCompanion {
        private AdGridCompanion() {
        }

        public AdGridCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public interface ViewProvider {
            /**
             * May return null for an index with no view.
             */
            View getViewAt(int index);
        }
    }
}

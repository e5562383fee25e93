/*
 * Hosts a publisher ad inside a card list and loads it for the card's location. The constructor
 * inflates the layout and sizes the ad container from the given AdViewSize. bindArgs fills the
 * product and a targeting map from string arguments. onResume calls loadAd, which asks AdPresenter
 * for a refresh only when a payload and a product are set and the card counts as selected.
 * Selection compares the stored adUnitPath with the presenter's correlator, and loadAd copies the
 * correlator into adUnitPath, so each correlator value yields at most one load.
 */
package ad.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import au.l_2;

import com.google.android.gms.ads.AdSize;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ads.view.PublisherAdViewLayout;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.ads.model.AdViewSize;
import com.rensavel.android.features.location.model.LocationModel;

import ads2.AdPresenter;

import app.weather.view.CardWidget;
import app.weather.view.LocationCard;
import app.weather.view.Selectable;

import app.ui.system.TextUtilsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

import kotlin.Unit;

public final class AdCardView extends LocationCard implements Selectable, CardWidget {

    public static final AdCardCompanion Companion = new AdCardCompanion(null);

    public static final int ITEM_SPACING_DP = 8;

    /**
     * Correlator value recorded by the last load; isSelected compares it with the presenter's
     * current correlator.
     */
    private String adUnitPath;

    private AdProduct product;

    private final AdPresenter adPresenter;

    /**
     * Insertion-ordered targeting sent with every refresh; bindArgs only adds or overwrites keys,
     * so values from an earlier bind stay unless replaced.
     */
    private Map targeting;

    private final View cardView;

    private final AdViewSize adViewSize;

    private final PublisherAdViewLayout publisherAdViewLayout;

    public AdCardView(ViewGroup parent, AdViewSize adViewSize, AdPresenter adPresenter) {
        s_2.j(parent, "parent");
        s_2.j(adViewSize, "adViewSize");
        s_2.j(adPresenter, "adPresenter");
        this.adViewSize = adViewSize;
        this.adPresenter = adPresenter;
        // Inflated against parent but not attached (attachToRoot false), so the parent supplies
        // layout params only.
        this.cardView = TextUtilsKt.inflateView(R.layout.ad_card_view, parent, false);
        this.publisherAdViewLayout = (PublisherAdViewLayout) getView().findViewById(R.id.publisher_ad_view);
        this.adUnitPath = "";
        this.targeting = new LinkedHashMap();
        // Must run after cardView is assigned, because applyAdSize reads getView().
        applyAdSize(adViewSize);
    }

    /**
     * Leaves the layout untouched for an empty size array; otherwise the container height becomes
     * the pixel height, for the view's display density, of the size l_2.X takes from the array.
     */
    private final void applyAdSize(AdViewSize adSize) {
        if (!(adSize.getSizes().length == 0)) {
            View adViewContainer = (ViewGroup) getView().findViewById(R.id.publisher_ad_view_container);
            AdSize sizePx = (AdSize) l_2.X(adSize.getSizes());
            adViewContainer.getLayoutParams().height = sizePx.getHeightInPixels(getView().getContext());
            ViewGroup.LayoutParams lp = getView().getLayoutParams();
            // Only the leaderboard size spans all grid columns; if the layout params are not
            // StaggeredGridLayoutManager ones, the cast yields null and nothing changes.
            if (s_2.e(adSize, AdViewSize.LEADERBOARD.INSTANCE)) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) (!(lp instanceof StaggeredGridLayoutManager.LayoutParams) ? null : lp);
                if (layoutParams != null) {
                    layoutParams.setFullSpan(true);
                }
            }
        }
    }

    private final void loadAd() {
        LocationModel locationModel = (LocationModel) getPayload();
        if (locationModel == null) {
            return;
        }
        AdProduct product = this.product;
        if (product == null) {
            return;
        }
        if (isSelected()) {
            // Recorded before the refresh so isSelected turns false and further onResume calls
            // skip loading until the presenter's correlator changes.
            this.adUnitPath = this.adPresenter.getCorrelator();
            AdPresenter adPresenter = this.adPresenter;
            PublisherAdViewLayout publisherAdViewLayout = this.publisherAdViewLayout;
            s_2.i(publisherAdViewLayout, "publisherAdViewLayout");
            AdPresenter.dynamicAdRefresh(adPresenter, publisherAdViewLayout, locationModel, product, this.adViewSize, null, this.targeting, null, null, null, 464, null);
        }
    }

    @Override
    public boolean isSelected() {
        // True while no load has been recorded for the presenter's current correlator.
        String correlator = this.adPresenter.getCorrelator();
        return !s_2.e(this.adUnitPath, correlator);
    }

    @Override
    public View getView() {
        return this.cardView;
    }

    @Override
    public void onResume() {
        loadAd();
    }

    @Override
    public void bindArgs(Context context, Map args) {
        s_2.j(context, "context");
        s_2.j(args, "args");
        String adProductName = (String) args.get("product");
        if (adProductName != null) {
            this.product = AdProduct.valueOf(adProductName);
        }
        String pos = (String) args.get("pos");
        if (pos != null) {
            this.targeting.put("pos", pos);
        }
        String adPos = (String) args.get("androidapp_ad_pos");
        if (adPos != null) {
            this.targeting.put("androidapp_ad_pos", adPos);
            // The product check sees the product from this call or from an earlier bind, since
            // "product" is read first.
            if (this.product == AdProduct.WeatherOverview) {
                Unit unit = null;
                String lazyloadValue = (String) args.get("no_lazyload_value");
                if (lazyloadValue != null) {
                    this.targeting.put("lazyloadexperiment", lazyloadValue);
                    unit = Unit.INSTANCE;
                }
                // Default when no_lazyload_value is absent: adPos "3" gives
                // "androidphoneapp_ad_pos_3_with_lazyload".
                if (unit == null) {
                    Map map = this.targeting;
                    map.put("lazyloadexperiment", "androidphoneapp_ad_pos_" + adPos + "_with_lazyload");
                }
            }
        }
        String historicalExperiment = (String) args.get("historicalexperiment");
        if (historicalExperiment != null) {
            this.targeting.put("historicalexperiment", historicalExperiment);
        }
        String overviewExperimentAdPos = (String) args.get("overview_experiment_ad_pos");
        if (overviewExperimentAdPos != null) {
            this.targeting.put("overview_experiment_ad_pos", overviewExperimentAdPos);
        }
        String overviewExperimentAllAdPos = (String) args.get("overview_experiment_all_ad_pos");
        if (overviewExperimentAllAdPos != null) {
            this.targeting.put("overview_experiment_all_ad_pos", overviewExperimentAllAdPos);
        }
    }

    /**
     * No work here; ads load only through onResume.
     */
    @Override
    public void onRefresh() {
    }

    public static final class AdCardCompanion {
        private AdCardCompanion() {
        }

        public AdCardCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }
}

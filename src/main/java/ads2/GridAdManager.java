/*
 * Manages the ad slots of a card grid described by PelnoBex. BOX_AD and BANNER_AD cards are keyed
 * by their list index in adCards, and updateAds turns them into AdCardViews that adViews holds
 * under the same index. createAdapter serves those views to an AdGridCard by position, so both
 * maps must stay keyed by grid position. reindexAds moves entries to new indices when the card
 * list changes, matching cards by their androidapp_ad_pos param, and recycleAds calls recycle on
 * every created view.
 */
package ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rensavel.android.features.ads.model.AdViewSize;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBex;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBexCard;

import ad.card.AdCardView;
import ad.card.AdGridCard;
import ad.card.ViewContainer;

import analytics2.FirebaseTracker;
import ads.experiment.OverviewExperimentAdParams;
import app.cards.CardType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class GridAdManager {
    private final AdPresenter adPresenter;
    private final ViewGroup container;
    private final FirebaseTracker navigationTracker;
    private final OverviewExperimentAdParams overviewTestAdParamsInteractor;
    /**
     * Both maps are LinkedHashMaps keyed by card index, so updateAds walks them in insertion
     * order.
     */
    private final Map<Integer, PelnoBexCard> adCards = (Map)(new LinkedHashMap());
    private final Map<Integer, AdCardView> adViews = (Map)(new LinkedHashMap());
    public static final int $stable = 8;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public GridAdManager(AdPresenter adPresenter, ViewGroup container, PelnoBex pelnoBex, FirebaseTracker navigationTracker, OverviewExperimentAdParams overviewTestAdParamsInteractor) {
        super();
        this.adPresenter = adPresenter;
        this.container = container;
        this.navigationTracker = navigationTracker;
        this.overviewTestAdParamsInteractor = overviewTestAdParamsInteractor;
        int i = 0;

        // Only BOX_AD and BANNER_AD cards are kept; cards of other types never get an ad slot.
        for(int count = pelnoBex.getCardList().size(); i < count; ++i) {
            PelnoBexCard card = pelnoBex.getCardList().get(i);
            if (s_2.e(card.getType(), CardType.BOX_AD.name()) || s_2.e(card.getType(), CardType.BANNER_AD.name())) {
                Integer position = i;
                this.adCards.put(position, card);
            }
        }

    }

    public static final Map<Integer, AdCardView> getAdViews(GridAdManager gridAdManager) {
        return gridAdManager.adViews;
    }

    public final AdGridCard createAdapter() {
        return new AdGridCard(new ViewContainer(this.container), new AdGridCard.Companion.ViewProvider() {
            @Override
            public View getViewAt(int position) {
                // Null is returned for positions with no ad view, which includes every position
                // before the first updateAds call.
                AdCardView adView = GridAdManager.getAdViews(GridAdManager.this).get(position);
                return adView != null ? adView.getView() : null;
            }
        }, true, this.navigationTracker);
    }

    /**
     * Views are built only while adViews is empty, so each card is set up once per manager; with
     * no ad cards, the build loop runs again on each call and adds nothing. Every existing view is
     * then refreshed for the given location.
     */
    public final void updateAds(Context context, LocationModel locationModel) {
        s_2.j(context, "context");
        s_2.j(locationModel, "locationModel");
        AdCardView adCard;
        Iterator iterator;
        Map.Entry entry;
        PelnoBexCard cardData;
        if (this.adViews.isEmpty()) {
            iterator = this.adCards.entrySet().iterator();

            while(iterator.hasNext()) {
                entry = (Map.Entry)iterator.next();
                cardData = (PelnoBexCard)entry.getValue();
                // BOX_AD maps to AdViewSize.BOX and BANNER_AD to AdViewSize.BANNER; each view gets
                // the card's params plus the derived targeting.
                if (s_2.e(cardData.getType(), CardType.BOX_AD.name())) {
                    adCard = new AdCardView(this.container, (AdViewSize)AdViewSize.BOX.INSTANCE, this.adPresenter);
                    adCard.setup(context, this.buildCardParams(cardData));
                    this.adViews.put((Integer)entry.getKey(), adCard);
                } else if (s_2.e(cardData.getType(), CardType.BANNER_AD.name())) {
                    adCard = new AdCardView(this.container, (AdViewSize)AdViewSize.BANNER.INSTANCE, this.adPresenter);
                    adCard.setup(context, this.buildCardParams(cardData));
                    this.adViews.put((Integer)entry.getKey(), adCard);
                }
            }
        }

        iterator = this.adViews.entrySet().iterator();

        while(iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            ((AdCardView)entry.getValue()).refresh(locationModel);
        }

    }

    /**
     * adViews is not cleared here, so a later updateAds refreshes these same views rather than
     * building new ones.
     */
    public final void recycleAds() {
        Iterator iterator = this.adViews.values().iterator();

        while(iterator.hasNext()) {
            AdCardView adView = (AdCardView)iterator.next();
            adView.recycle();
        }

    }

    // Moves ad cards and their views to the new positions of cards with the same ad position.
    public final void reindexAds(PelnoBex pelnoBex) {
        s_2.j(pelnoBex, "pelnoBex");
        int i = 0;

        for(int count = pelnoBex.getCardList().size(); i < count; ++i) {
            PelnoBexCard cardData = pelnoBex.getCardList().get(i);
            if (s_2.e(cardData.getType(), CardType.BOX_AD.name()) || s_2.e(cardData.getType(), CardType.BANNER_AD.name())) {
                // Cards without androidapp_ad_pos are never moved.
                String adPos = (String)cardData.getParams().get("androidapp_ad_pos");
                if (adPos != null) {
                    Iterable entries = this.adCards.entrySet();
                    ArrayList matchingEntries = new ArrayList();
                    Iterator entryIterator = entries.iterator();

                    while(entryIterator.hasNext()) {
                        Object element = entryIterator.next();
                        String elementPos = (String)((PelnoBexCard)((Map.Entry)element).getValue()).getParams().get("androidapp_ad_pos");
                        if (elementPos != null ? s_2.e(elementPos, adPos) : false) {
                            matchingEntries.add(element);
                        }
                    }

                    Map.Entry entry = (Map.Entry)au.s_2.j0(matchingEntries);
                    // When the pick from the matches is null, nothing moves.
                    if (entry != null) {
                        // Removing and putting again moves the key to the end of the iteration
                        // order; if index i already held another ad card or view, that entry is
                        // overwritten. Example: a card stored at 2 whose pos now sits at index 5
                        // is removed from key 2, and the new card data and the old view are stored
                        // under key 5.
                        this.adCards.remove(entry.getKey());
                        Integer position = i;
                        this.adCards.put(position, cardData);
                        AdCardView adView = this.adViews.get(entry.getKey());
                        if (adView != null) {
                            this.adViews.remove(entry.getKey());
                            this.adViews.put(position, adView);
                        }
                    }
                }
            }
        }

    }

    /**
     * Copies every card param. When androidapp_ad_pos is set, it adds no_lazyload_value (pos 3
     * gives androidphoneapp_ad_pos_3_no_lazyload) and then the experiment params for that pos;
     * these are added last and so win over card params with the same name.
     */
    private final Map<String, String> buildCardParams(PelnoBexCard cardPrams) {
        Map params = new LinkedHashMap();
        Iterator iterator = cardPrams.getParams().entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry param = (Map.Entry)iterator.next();
            params.put(param.getKey(), param.getValue());
        }

        String adPosValue = (String)cardPrams.getParams().get("androidapp_ad_pos");
        if (adPosValue != null) {
            params.put("no_lazyload_value", "androidphoneapp_ad_pos_" + adPosValue + "_no_lazyload");
            params.putAll(this.overviewTestAdParamsInteractor.getAdParams(adPosValue));
        }

        return (Map)params;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

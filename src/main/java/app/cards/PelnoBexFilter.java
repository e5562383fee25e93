/*
 * Prunes and reorders the card list of a PelnoBex using remote-config flags, caller flags and the
 * selected location. arrangeCards runs a fixed sequence of steps on the same object; each step
 * reads getCardList and, when it changes something, writes a new list back with setCardList. Cards
 * are matched by comparing their type string with CardType constant names. The order of steps
 * matters: the maps card is placed relative to ad cards before removeAdCards may drop those ads,
 * and the storm-centre step works on the list the maps step left.
 */
package app.cards;

import com.rensavel.android.common.configuration.model.GenAIMvpRemoteConfig;
import com.rensavel.android.common.configuration.model.OutDoorWellBeingRemoteConfig;
import com.rensavel.android.common.configuration.model.OverviewConfig;
import com.rensavel.android.common.configuration.model.UgcConfig;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBex;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBexCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.core.prefs.SharedPrefsStore;
import app.analytics3.RemoteConfigManager;
import news.config.StormNewsFlag;

public final class PelnoBexFilter {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Type strings of the three ad card kinds; moveMapsCard puts the maps card right after the
     * first card whose type is in this list.
     */
    private static final List adCardTypes = CollectionsKt.listOf(new String[]{CardType.BANNER_AD.toString(), CardType.BOX_AD.toString(), CardType.LEADERBOARD_AD.toString()});
    private final SharedPrefsStore appSharedPreferences;
    private final RemoteConfigManager remoteConfigInteractor;
    private final StormNewsFlag showStormInNewsInteractor;

    public PelnoBexFilter(RemoteConfigManager remoteConfigInteractor, SharedPrefsStore appSharedPreferences, StormNewsFlag showStormInNewsInteractor) {
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(showStormInNewsInteractor, "showStormInNewsInteractor");
        this.remoteConfigInteractor = remoteConfigInteractor;
        this.appSharedPreferences = appSharedPreferences;
        this.showStormInNewsInteractor = showStormInNewsInteractor;
    }

    /**
     * Returns the same PelnoBex it was given, changed in place through setCardList. showMapCard
     * only has an effect when showStormCentreCard is false, and both input and location must be
     * non-null or checkNotNullParameter throws.
     */
    public final PelnoBex arrangeCards(PelnoBex input, boolean showStormCentreCard, boolean showMapCard, boolean hideAds, LocationModel location) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(location, "location");
        removeGenAiSearchCard(input);
        removePhotoGalleryCard(input);
        moveMapsCard(input, showMapCard, showStormCentreCard);
        placeStormCentreCard(input, showStormCentreCard);
        // Runs after moveMapsCard, so with hideAds true the maps card keeps the position it got
        // next to an ad even though the ad itself is then removed.
        removeAdCards(input, hideAds);
        removeHistoricalCardWithoutUrl(input, location);
        removeSecondaryObsScrollCard(input);
        removeOutdoorWellBeingCard(input);
        return input;
    }

    private final void removeHistoricalCardWithoutUrl(PelnoBex pelnoBex, LocationModel selectedLocation) {
        Iterable cards;
        String friendlyURL = selectedLocation.getFriendlyURL();
        // A location with a null, empty or whitespace-only friendly URL loses every HISTORICAL
        // card; a non-blank URL leaves the list untouched.
        if (friendlyURL == null || StringsKt.isBlank(friendlyURL)) {
            List cardList = pelnoBex.getCardList();
            Intrinsics.checkNotNullExpressionValue(cardList, "input.cardList");
            cards = (Iterable) cardList;
            // Kept cards are copied into a new ArrayList in their original order and that list is
            // set, so the list object returned by getCardList is not modified.
            Collection remainingCards = new ArrayList();
            for (Object card : cards) {
                if (!Intrinsics.areEqual(((PelnoBexCard) card).getType(), CardType.HISTORICAL.toString())) {
                    remainingCards.add(card);
                }
            }
            pelnoBex.setCardList((List) remainingCards);
        }
    }

    private final void removePhotoGalleryCard(PelnoBex pelnoBex) {
        Iterable cards;
        // The UgcConfig is fetched from remote config on each call; PHOTO_GALLERY cards are
        // dropped only when its isIxleLioEnabled is false.
        if (!((UgcConfig) this.remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(UgcConfig.class))).isIxleLioEnabled()) {
            List cardList = pelnoBex.getCardList();
            Intrinsics.checkNotNullExpressionValue(cardList, "input.cardList");
            cards = (Iterable) cardList;
            Collection remainingCards = new ArrayList();
            for (Object card : cards) {
                if (!Intrinsics.areEqual(((PelnoBexCard) card).getType(), CardType.PHOTO_GALLERY.toString())) {
                    remainingCards.add(card);
                }
            }
            pelnoBex.setCardList((List) remainingCards);
        }
    }

    /**
     * Moves the first MAPS card to just after the first ad card, only when the storm centre is
     * off, the map is on and the pattern type is not exactly "tablet". Example: [SHORT_TERM, MAPS,
     * NEWS, BOX_AD, VIDEO] loses MAPS to give [SHORT_TERM, NEWS, BOX_AD, VIDEO]; the first ad is
     * at index 2, so MAPS is inserted at 3, giving [SHORT_TERM, NEWS, BOX_AD, MAPS, VIDEO].
     */
    private final void moveMapsCard(PelnoBex pelnoBex, boolean showMapCard, boolean showStormCentreCard) {
        PelnoBexCard mMapsCard;
        Object found;
        int index = 0;
        if (!showStormCentreCard && showMapCard && !Intrinsics.areEqual(pelnoBex.getPatternType(), "tablet")) {
            List cardList = pelnoBex.getCardList();
            Intrinsics.checkNotNullExpressionValue(cardList, "input.cardList");
            // Works on a mutable copy, so bailing out before setCardList leaves the stored list as
            // it was.
            List mutableList = CollectionsKt.toMutableList((Collection) cardList);
            Iterator cardIterator = ((Iterable) mutableList).iterator();
            while (true) {
                if (!cardIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = cardIterator.next();
                PelnoBexCard card = (PelnoBexCard) found;
                if (Intrinsics.areEqual(card.getType(), CardType.MAPS.toString())) {
                    break;
                }
            }
            mMapsCard = (PelnoBexCard) found;
            // No MAPS card means nothing to move; any further MAPS cards after the first stay
            // where they are.
            if (mMapsCard == null) {
                return;
            }
            mutableList.remove(mMapsCard);
            // The maps card goes right after the first ad card.
            Iterator indexIterator = mutableList.iterator();
            // The index is counted on the list without the maps card, which is why removal happens
            // before this search.
            while (true) {
                if (!indexIterator.hasNext()) {
                    index = -1;
                    break;
                } else {
                    PelnoBexCard item = (PelnoBexCard) indexIterator.next();
                    if (adCardTypes.contains(item.getType())) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
            // With no ad card the copy, already missing the maps card, is thrown away and the
            // original order is kept.
            if (index == -1) {
                return;
            }
            mutableList.add(index + 1, mMapsCard);
            pelnoBex.setCardList(mutableList);
        }
    }

    private final void removeAdCards(PelnoBex pelnoBex, boolean hideAds) {
        Iterable cards;
        if (!hideAds) {
            return;
        }
        // Besides the three ad types, EXPLORE cards are removed too whenever ads are hidden.
        List removedCardTypes = CollectionsKt.listOf(new String[]{CardType.BANNER_AD.toString(), CardType.BOX_AD.toString(), CardType.LEADERBOARD_AD.toString(), CardType.EXPLORE.toString()});
        List cardList = pelnoBex.getCardList();
        Intrinsics.checkNotNullExpressionValue(cardList, "input.cardList");
        cards = (Iterable) cardList;
        Collection remainingCards = new ArrayList();
        for (Object card : cards) {
            if (!removedCardTypes.contains(((PelnoBexCard) card).getType())) {
                remainingCards.add(card);
            }
        }
        pelnoBex.setCardList((List) remainingCards);
    }

    private final void removeSecondaryObsScrollCard(PelnoBex pelnoBex) {
        Iterable cards;
        // SECONDARY_OBS_SCROLL cards are dropped only when OverviewConfig's secondary-obs flag is
        // false.
        if (!((OverviewConfig) this.remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(OverviewConfig.class))).getSecondaryObsEnabled()) {
            List cardList = pelnoBex.getCardList();
            Intrinsics.checkNotNullExpressionValue(cardList, "input.cardList");
            cards = (Iterable) cardList;
            Collection remainingCards = new ArrayList();
            for (Object card : cards) {
                if (!Intrinsics.areEqual(((PelnoBexCard) card).getType(), CardType.SECONDARY_OBS_SCROLL.toString())) {
                    remainingCards.add(card);
                }
            }
            pelnoBex.setCardList((List) remainingCards);
        }
    }

    /**
     * With the storm centre off, every STORM_CENTRE card is removed. With it on and storm news
     * enabled for this pattern, the first HORIZONTAL_SCROLL card is moved: on tablets it replaces
     * the first VIDEO card, elsewhere it goes right after the first SHORT_TERM card. With the
     * storm centre on but storm news disabled, nothing changes.
     */
    private final void placeStormCentreCard(PelnoBex pelnoBex, boolean showStormCentreCard) {
        Object next;
        Object found;
        // The tablet check is an exact, case-sensitive match on "tablet", and it is also passed to
        // the storm-news flag.
        boolean isTabletPattern = Intrinsics.areEqual(pelnoBex.getPatternType(), "tablet");
        int index = 0;
        if (!showStormCentreCard) {
            List cardList = pelnoBex.getCardList();
            Intrinsics.checkNotNullExpressionValue(cardList, "input.cardList");
            Iterable cards = (Iterable) cardList;
            Collection remainingCards = new ArrayList();
            for (Object card : cards) {
                if (!Intrinsics.areEqual(((PelnoBexCard) card).getType(), CardType.STORM_CENTRE.toString())) {
                    remainingCards.add(card);
                }
            }
            pelnoBex.setCardList((List) remainingCards);
        } else if (this.showStormInNewsInteractor.isStormNewsEnabled(isTabletPattern)) {
            List cardList2 = pelnoBex.getCardList();
            Intrinsics.checkNotNullExpressionValue(cardList2, "input.cardList");
            List mutableList = CollectionsKt.toMutableList((Collection) cardList2);
            Iterator cardIterator = ((Iterable) mutableList).iterator();
            while (true) {
                if (!cardIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = cardIterator.next();
                PelnoBexCard card = (PelnoBexCard) found;
                if (Intrinsics.areEqual(card.getType(), CardType.HORIZONTAL_SCROLL.toString())) {
                    break;
                }
            }
            PelnoBexCard mHorizontalScrollCard = (PelnoBexCard) found;
            if (mHorizontalScrollCard == null) {
                return;
            }
            // Removed before the anchor search, so anchor indexes count the list without this
            // card.
            mutableList.remove(mHorizontalScrollCard);
            // Example: [A, VIDEO, HORIZONTAL_SCROLL, B] becomes [A, VIDEO, B]; VIDEO is at 1, so
            // the scroll card goes in at 2, and removing VIDEO leaves [A, HORIZONTAL_SCROLL, B].
            if (isTabletPattern) {
                // On tablets the horizontal scroll card takes the place of the video card.
                Iterator videoIterator = mutableList.iterator();
                while (true) {
                    if (!videoIterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = videoIterator.next();
                    PelnoBexCard candidate = (PelnoBexCard) next;
                    if (Intrinsics.areEqual(candidate.getType(), CardType.VIDEO.toString())) {
                        break;
                    }
                }
                PelnoBexCard mVideoCard = (PelnoBexCard) next;
                // Finds the same first VIDEO card again, this time by position.
                Iterator indexIterator = mutableList.iterator();
                while (true) {
                    if (!indexIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    PelnoBexCard item = (PelnoBexCard) indexIterator.next();
                    if (Intrinsics.areEqual(item.getType(), CardType.VIDEO.toString())) {
                        break;
                    } else {
                        index++;
                    }
                }
                // No VIDEO card gives -1 here, so the remove below is never reached with a null
                // card, and the original list is kept.
                if (index == -1) {
                    return;
                }
                mutableList.add(index + 1, mHorizontalScrollCard);
                mutableList.remove(mVideoCard);
            } else {
                // Example: [HORIZONTAL_SCROLL, SHORT_TERM, X] becomes [SHORT_TERM, X]; SHORT_TERM
                // is at 0, so the scroll card goes in at 1, giving [SHORT_TERM, HORIZONTAL_SCROLL,
                // X].
                Iterator shortTermIterator = mutableList.iterator();
                while (true) {
                    if (!shortTermIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    PelnoBexCard item2 = (PelnoBexCard) shortTermIterator.next();
                    if (Intrinsics.areEqual(item2.getType(), CardType.SHORT_TERM.toString())) {
                        break;
                    } else {
                        index++;
                    }
                }
                // Without a SHORT_TERM card the changed copy is discarded and the list stays as it
                // was.
                if (index == -1) {
                    return;
                }
                mutableList.add(index + 1, mHorizontalScrollCard);
            }
            pelnoBex.setCardList(mutableList);
        }
    }

    private final void removeGenAiSearchCard(PelnoBex pelnoBex) {
        Iterable cards;
        // GEN_AI_SEARCH cards are dropped only when GenAIMvpRemoteConfig's enabled flag is false.
        if (!((GenAIMvpRemoteConfig) this.remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(GenAIMvpRemoteConfig.class))).getEnabled()) {
            List cardList = pelnoBex.getCardList();
            Intrinsics.checkNotNullExpressionValue(cardList, "input.cardList");
            cards = (Iterable) cardList;
            Collection remainingCards = new ArrayList();
            for (Object card : cards) {
                if (!Intrinsics.areEqual(((PelnoBexCard) card).getType(), CardType.GEN_AI_SEARCH.toString())) {
                    remainingCards.add(card);
                }
            }
            pelnoBex.setCardList((List) remainingCards);
        }
    }

    private final void removeOutdoorWellBeingCard(PelnoBex pelnoBex) {
        Iterable cards;
        // OUTDOOR_WELLBEING cards are dropped only when OutDoorWellBeingRemoteConfig's enabled
        // flag is false; as the last step it sees the list after all earlier removals and moves.
        if (!((OutDoorWellBeingRemoteConfig) this.remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(OutDoorWellBeingRemoteConfig.class))).getEnabled()) {
            List cardList = pelnoBex.getCardList();
            Intrinsics.checkNotNullExpressionValue(cardList, "input.cardList");
            cards = (Iterable) cardList;
            Collection remainingCards = new ArrayList();
            for (Object card : cards) {
                if (!Intrinsics.areEqual(((PelnoBexCard) card).getType(), CardType.OUTDOOR_WELLBEING.toString())) {
                    remainingCards.add(card);
                }
            }
            pelnoBex.setCardList((List) remainingCards);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Pushes each new media card list into the horizontal card's adapter. It hides the recycler view
 * when the list is empty and puts a storm-centre card first whenever a storm centre is selected.
 */
package app.overview.media2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.media.model.MediaCard;
import com.rensavel.android.features.welletro.model.StormCentreModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.startup2.LoggingKt;

final class MediaCardsObserver implements Observer<List<MediaCard>> {
	final HorizontalMediaCard horizontalCard;

	MediaCardsObserver(HorizontalMediaCard horizontalCard) {
		this.horizontalCard = horizontalCard;
	}

	@Override
	public void onChanged(List<MediaCard> models) {
		LoggingKt.logDebugWithTag(horizontalCard, LoggingKt.getTag(horizontalCard),
				"media cards count: " + models.size());
		// For an empty list the view is hidden and setCards is not called, so the adapter keeps
		// its previous cards.
		if (models.isEmpty()) {
			HorizontalMediaCard.accessRecyclerView(horizontalCard).setVisibility(View.GONE);
		} else {
			HorizontalMediaCard.accessRecyclerView(horizontalCard).setVisibility(View.VISIBLE);
			// The current selection is read directly, so the list reflects whichever storm centre
			// is selected at the moment it arrives.
			StormCentreModel stormCentre = (StormCentreModel) HorizontalMediaCard.accessSeverePresenter(horizontalCard)
					.getSelectedStormCentre().getValue();
			// A selected storm centre is shown as the first card
			if (stormCentre != null) {
				// A new list is built, leaving the emitted list untouched. For example, three
				// media cards plus a selected storm give the adapter four cards, with the storm
				// card at index 0.
				List<MediaCard> cardsWithStorm = CollectionsKt.mutableListOf(
						new MediaCard[]{new MediaCard.StormCenterCard(stormCentre)});
				cardsWithStorm.addAll(models);
				models = cardsWithStorm;
			}
			HorizontalMediaCard.accessAdapter(horizontalCard).setCards(models,
					(LocationModel) horizontalCard.getPayload());
		}
	}
}

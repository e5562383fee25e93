/*
 * When a storm centre is selected, tells the adapter to select that card. It then scrolls the row
 * back to its start, where MediaCardsObserver places the storm card; a null value still scrolls.
 */
package app.overview.media2;

import androidx.lifecycle.Observer;

import com.rensavel.android.features.welletro.model.StormCentreModel;

final class StormCentreObserver implements Observer<StormCentreModel> {
	final HorizontalMediaCard horizontalCard;

	StormCentreObserver(HorizontalMediaCard horizontalCard) {
		this.horizontalCard = horizontalCard;
	}

	@Override
	public void onChanged(StormCentreModel model) {
		if (model != null) {
			HorizontalMediaCard.accessAdapter(horizontalCard).selectCard(model);
		}

		HorizontalMediaCard.accessRecyclerView(horizontalCard).scrollToPosition(0);
	}
}

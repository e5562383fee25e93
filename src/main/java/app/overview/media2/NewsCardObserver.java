/*
 * Fills the large news card's image and title from each news value, using Glide to load the
 * thumbnail URL into the image view.
 */
package app.overview.media2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.media.model.MediaCard;

final class NewsCardObserver implements Observer<MediaCard.NewsCard> {
	final LargeNewsCard largeCard;

	NewsCardObserver(LargeNewsCard largeCard) {
		this.largeCard = largeCard;
	}

	@Override
	public void onChanged(MediaCard.NewsCard card) {
		ImageView itemImageView = (ImageView) largeCard.getView().findViewById(R.id.image_view);
		LargeNewsCard.accessRequestManager(largeCard).load(card.getThumbnailUrl()).into(itemImageView);
		((TextView) largeCard.getView().findViewById(R.id.title_view)).setText(card.getTitle());
	}
}

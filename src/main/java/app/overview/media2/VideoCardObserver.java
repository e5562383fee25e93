/*
 * On each featured-video value, loads the thumbnail and title into the large card and hands the
 * play, live and duration overlays to VideoCardBinder.
 */
package app.overview.media2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.media.model.MediaCard;
import com.rensavel.android.features.video.model.Video;

final class VideoCardObserver implements Observer<MediaCard.VideoCard> {
	final LargeVideoCard largeCard;

	VideoCardObserver(LargeVideoCard largeCard) {
		this.largeCard = largeCard;
	}

	@Override
	public void onChanged(MediaCard.VideoCard card) {
		ImageView itemImageView = (ImageView) largeCard.getView().findViewById(R.id.image_view);
		LargeVideoCard.accessRequestManager(largeCard).load(card.getThumbnailUrl()).into(itemImageView);
		((TextView) largeCard.getView().findViewById(R.id.title_view)).setText(card.getTitle());
		VideoCardBinder binder = VideoCardBinder.INSTANCE;
		Video videoModel = card.getVideoModel();
		// The views are looked up again on every change. The live_indicator_view container is
		// shown or hidden, while the inner live_indicator supplies the animated background.
		// duration_view must be a TextView in the layout, or the cast below fails.
		View playIcon = largeCard.getView().findViewById(R.id.image_view_play);
		View liveIndicatorView = largeCard.getView().findViewById(R.id.live_indicator_view);
		View liveIndicator = largeCard.getView().findViewById(R.id.live_indicator);
		View durationView = largeCard.getView().findViewById(R.id.duration_view);
		binder.bindVideoCard(videoModel, playIcon, liveIndicatorView, liveIndicator, (TextView) durationView);
	}
}

/*
 * The featured-video counterpart of LargeNewsCard. It shares the large_media_card layout but keeps
 * the play, live and duration widgets, which VideoCardObserver fills while the card is resumed. A
 * tap reads the current video value and, 100 ms later, posts a ShowVideoPlaybackEvent carrying the
 * video and its recommended list, then records a click. Unlike the news card, it needs no bound
 * location.
 */
package app.overview.media2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestManager;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.media.model.MediaCard;
import com.rensavel.android.features.video.model.PlacementType;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.overview.media.OverviewMediaViewModel;

import org.greenrobot.eventbus.EventBus;

import app.model.ShowVideoPlaybackEvent;

import analytics2.DebouncedEventTracker;

import app.ui.system.TextUtilsKt;

import app.weather.view.LocationCard;

public final class LargeVideoCard extends LocationCard {
	private final LifecycleOwner lifecycleOwner;
	private final RequestManager requestManager;
	private final OverviewMediaViewModel mediaPresenter;
	private final View cardView;
	private final View.OnClickListener clickListener;
	private final Lazy<Observer<MediaCard.VideoCard>> videoObserver;

	public LargeVideoCard(ViewGroup parent, EventBus eventBus, DebouncedEventTracker eventTracker,
			LifecycleOwner lifecycleOwner, RequestManager requestManager, OverviewMediaViewModel mediaPresenter) {
		super();
		this.lifecycleOwner = lifecycleOwner;
		this.requestManager = requestManager;
		this.mediaPresenter = mediaPresenter;
		this.cardView = TextUtilsKt.inflate(R.layout.large_media_card, parent, false);
		this.clickListener = view -> onCardClick(this, eventBus, eventTracker, view);
		this.videoObserver = LazyKt.lazy(() -> new VideoCardObserver(this));

		getView().setOnClickListener(this.clickListener);
	}

	public static final RequestManager accessRequestManager(LargeVideoCard card) {
		return card.requestManager;
	}

	private Observer<MediaCard.VideoCard> getVideoObserver() {
		return videoObserver.getValue();
	}

	private static void onCardClick(LargeVideoCard card, EventBus eventBus, DebouncedEventTracker eventTracker,
			View view) {
		// This is null until the video LiveData has emitted, and in that case the tap does
		// nothing.
		MediaCard.VideoCard videoCard = (MediaCard.VideoCard) card.mediaPresenter.getVideoCards().getValue();
		if (videoCard == null) {
			return;
		}
		// The video captured now is the one played, even if the LiveData changes during the 100 ms
		// delay.
		view.postDelayed(() -> openVideo(eventBus, videoCard, eventTracker), 100L);
	}

	private static void openVideo(EventBus eventBus, MediaCard.VideoCard videoCard,
			DebouncedEventTracker eventTracker) {
		eventBus.post(new ShowVideoPlaybackEvent(videoCard.getVideoModel(), videoCard.getRecommendedVideos(),
				"featured", true, "overview", PlacementType.VIDEO_GALLERY));
		eventTracker.trackEvent("overviewVideosClick", "videos", "clicks");
	}

	@Override
	public View getView() {
		return this.cardView;
	}

	@Override
	public void onResume() {
		// The observer is lazily created once, so the instance removed in onPause matches the one
		// registered here.
		this.mediaPresenter.getVideoCards().observe(this.lifecycleOwner, getVideoObserver());
	}

	@Override
	public void onPause() {
		this.mediaPresenter.getVideoCards().removeObserver(getVideoObserver());
	}

	@Override
	public void bindArgs(Context context, Map args) {
	}

	@Override
	public void onRefresh() {
	}
}

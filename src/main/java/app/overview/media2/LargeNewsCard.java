/*
 * A full-width card for the current single news item from the media view model. It hides the
 * video-only widgets (play icon, live indicator and duration) at construction. While the card is
 * resumed, a NewsCardObserver fills the image and title as the news LiveData changes, and onPause
 * removes that same lazily created observer. A tap reads the current news value and, after a short
 * delay, posts a ShowNewsDetails event for the card's location and records a click. Nothing
 * happens if either the news value or the location is null.
 */
package app.overview.media2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestManager;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.media.model.MediaCard;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.overview.media.OverviewMediaViewModel;

import app.news.events.ShowNewsDetails;

import org.greenrobot.eventbus.EventBus;

import analytics2.DebouncedEventTracker;

import app.ui.system.TextUtilsKt;

import app.weather.view.LocationCard;

public final class LargeNewsCard extends LocationCard {
	private final LifecycleOwner lifecycleOwner;
	private final RequestManager requestManager;
	private final OverviewMediaViewModel mediaPresenter;
	private final View cardView;
	private final View.OnClickListener clickListener;
	private final Lazy<Observer<MediaCard.NewsCard>> newsObserver;

	public LargeNewsCard(ViewGroup parent, EventBus eventBus, DebouncedEventTracker eventTracker,
			LifecycleOwner lifecycleOwner, RequestManager requestManager, OverviewMediaViewModel mediaPresenter) {
		super();
		this.lifecycleOwner = lifecycleOwner;
		this.requestManager = requestManager;
		this.mediaPresenter = mediaPresenter;
		// The view is inflated without attaching it to the parent, so the owner of this card adds
		// it later.
		this.cardView = TextUtilsKt.inflate(R.layout.large_media_card, parent, false);
		// The listener captures the event bus and tracker because they are not kept as fields.
		this.clickListener = view -> onCardClick(this, eventBus, eventTracker, view);
		this.newsObserver = LazyKt.lazy(() -> new NewsCardObserver(this));

		// getView returns cardView, so cardView must be assigned before this line.
		getView().setOnClickListener(this.clickListener);
		// The layout is shared with LargeVideoCard, so the video overlays it contains are hidden
		// for news.
		View imagePlayView = getView().findViewById(R.id.image_view_play);
		imagePlayView.setVisibility(View.GONE);

		View liveIndicatorView = getView().findViewById(R.id.live_indicator_view);
		liveIndicatorView.setVisibility(View.GONE);

		View durationView = getView().findViewById(R.id.duration_view);
		durationView.setVisibility(View.GONE);
	}

	public static final RequestManager accessRequestManager(LargeNewsCard card) {
		return card.requestManager;
	}

	private Observer<MediaCard.NewsCard> getNewsObserver() {
		return newsObserver.getValue();
	}

	private static void onCardClick(LargeNewsCard card, EventBus eventBus, DebouncedEventTracker eventTracker,
			View view) {
		// The value is read at click time, so the tap uses the latest news card. It is null until
		// the LiveData has emitted.
		MediaCard.NewsCard newsCard = (MediaCard.NewsCard) card.mediaPresenter.getNewsCards().getValue();
		if (newsCard == null) {
			return;
		}
		// Navigation is delayed by 100 ms. The news card captured here is the one opened, even if
		// the LiveData changes during the delay.
		view.postDelayed(() -> openNewsDetails(card, eventBus, newsCard, eventTracker), 100L);
	}

	private static void openNewsDetails(LargeNewsCard card, EventBus eventBus, MediaCard.NewsCard newsCard,
			DebouncedEventTracker eventTracker) {
		// The location comes from the bound payload. If none is bound yet, the tap posts no event
		// and tracks nothing.
		LocationModel location = (LocationModel) card.getPayload();
		if (location == null) {
			return;
		}
		eventBus.post(new ShowNewsDetails(location, newsCard.getNewsModel()));
		eventTracker.trackEvent("overviewNewsClick", "news", "clicks");
	}

	@Override
	public View getView() {
		return this.cardView;
	}

	@Override
	public void onResume() {
		this.mediaPresenter.getNewsCards().observe(this.lifecycleOwner, getNewsObserver());
	}

	@Override
	public void onPause() {
		this.mediaPresenter.getNewsCards().removeObserver(getNewsObserver());
	}

	@Override
	public void bindArgs(Context context, Map args) {
	}

	@Override
	public void onRefresh() {
	}
}

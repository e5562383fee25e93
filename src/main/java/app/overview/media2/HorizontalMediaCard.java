/*
 * A swipeable overview row that shows a horizontally scrolling list of media cards and keeps it in
 * step with two view-model streams: the media card list and the selected storm centre. The adapter
 * and both observers are created lazily, but the constructor forces the adapter into existence so
 * the recycler view has it from the start. onResume registers both observers against the lifecycle
 * owner and turns on storm-centre display; onPause removes those same observer instances and turns
 * it off. The static access methods let MediaCardsObserver, StormCentreObserver and AdapterFactory
 * reach this card's private state.
 */
package app.overview.media2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;

import com.bumptech.glide.RequestManager;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.media.model.MediaCard;
import com.rensavel.android.features.welletro.model.StormCentreModel;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.overview.media.OverviewMediaViewModel;

import org.greenrobot.eventbus.EventBus;

import app.welletro.WelleTroViewModel;

import analytics2.DebouncedEventTracker;

import app.ui.system.SwipeableItemHolder;
import app.ui.system.TextUtilsKt;

public final class HorizontalMediaCard extends SwipeableItemHolder {
	public static final Companion Companion = new Companion();
	public static final int MAX_VISIBLE_CARDS = 8;
	private static final String TAG = Reflection.getOrCreateKotlinClass(HorizontalMediaCard.class).getSimpleName();

	/**
	 * Set after the first view event is sent, so the news-module view is tracked at most once for
	 * this holder, however often it resumes.
	 */
	private boolean viewTracked;
	private final OverviewMediaViewModel mediaPresenter;
	private final WelleTroViewModel severePresenter;
	private final LifecycleOwner lifecycleOwner;
	private final RequestManager requestManager;
	private final SingleViewTracker viewEventTracker;
	/**
	 * Lazy holders give each getter the same instance on every call. This matters because
	 * removeObserver in onPause detaches an observer only if it is the exact instance that
	 * onResume passed to observe.
	 */
	private final Lazy<MediaCardAdapter> adapter;
	private final Lazy<Observer<List<MediaCard>>> mediaCardsObserver;
	private final Lazy<Observer<StormCentreModel>> stormCentreObserver;

	public HorizontalMediaCard(ViewGroup parent, OverviewMediaViewModel mediaPresenter,
			WelleTroViewModel welleTroPresenter, LifecycleOwner lifecycleOwner,
			RequestManager requestManager, SingleViewTracker viewEventNoCounter, Function1 swipeLayoutEnabler,
			EventBus eventBus, SingleClickTracker clickEventNoCounter, DebouncedEventTracker eventTracker) {
		super(parent, swipeLayoutEnabler, R.layout.media_horizontal_scroller_card, R.id.news_and_videos_recycler_view);
		this.mediaPresenter = mediaPresenter;
		this.severePresenter = welleTroPresenter;
		this.lifecycleOwner = lifecycleOwner;
		this.requestManager = requestManager;
		this.viewEventTracker = viewEventNoCounter;
		adapter = LazyKt.lazy(new AdapterFactory(eventBus, clickEventNoCounter, eventTracker, this));

		// Reading the adapter here runs AdapterFactory, which reads requestManager. The
		// requestManager assignment above must therefore stay before this call.
		getRecyclerView().setAdapter(getAdapter());

		setupRecyclerView();
		mediaCardsObserver = LazyKt.lazy(() -> new MediaCardsObserver(this));
		stormCentreObserver = LazyKt.lazy(() -> new StormCentreObserver(this));
	}

	public static final RecyclerView accessRecyclerView(HorizontalMediaCard card) {
		return card.getRecyclerView();
	}

	public static final RequestManager accessRequestManager(HorizontalMediaCard card) {
		return card.requestManager;
	}

	public static final WelleTroViewModel accessSeverePresenter(HorizontalMediaCard card) {
		return card.severePresenter;
	}

	private MediaCardAdapter getAdapter() {
		return adapter.getValue();
	}

	private Observer<List<MediaCard>> getMediaCardsObserver() {
		return mediaCardsObserver.getValue();
	}

	private Observer<StormCentreModel> getStormCentreObserver() {
		return stormCentreObserver.getValue();
	}

	public static final MediaCardAdapter accessAdapter(HorizontalMediaCard card) {
		return card.getAdapter();
	}

	@Override
	public void onResume() {
		mediaPresenter.getMediaCards().observe(lifecycleOwner, getMediaCardsObserver());
		severePresenter.getSelectedStormCentre().observe(lifecycleOwner, getStormCentreObserver());

		// If the recycler view holds no MediaCardAdapter, the method returns early and skips both
		// the storm-centre toggle and the one-time view tracking.
		RecyclerView.Adapter<?> currentAdapter = getRecyclerView().getAdapter();
		if (!(currentAdapter instanceof MediaCardAdapter)) {
			return;
		}
		((MediaCardAdapter) currentAdapter).setShowStormCentre(true);

		if (!viewTracked) {
			viewEventTracker.trackView("overviewNewsModuleView", "overview");
			viewTracked = true;
		}
	}

	@Override
	public void onRefresh() {
		Resources resources = getView().getResources();
		// Only right-to-left layouts get an update: the adapter's highlighted index is set from
		// the view's current pixel width. Left-to-right layouts are left unchanged.
		if (TextUtilsKt.isRtl(resources)) {
			getAdapter().setHighlightedIndex(getView().getWidth());
		}
	}

	@Override
	public void onPause() {
		mediaPresenter.getMediaCards().removeObserver(getMediaCardsObserver());
		severePresenter.getSelectedStormCentre().removeObserver(getStormCentreObserver());

		// Mirrors onResume: the same observer instances are removed, then storm-centre display is
		// switched off.
		RecyclerView.Adapter<?> currentAdapter = getRecyclerView().getAdapter();
		if (!(currentAdapter instanceof MediaCardAdapter)) {
			return;
		}
		((MediaCardAdapter) currentAdapter).setShowStormCentre(false);
	}

	@Override
	public void bindArgs(Context context, Map args) {
		View view = getView();
		// getView may be null here. In that case no layout params are read and the span step is
		// skipped.
		ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
		// Inside a staggered grid the card spans every column, so the horizontal scroller gets the
		// full row width.
		if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
			((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
		}

		super.bindArgs(context, args);
	}

	public static final class Companion {
		private Companion() {}
	}
}

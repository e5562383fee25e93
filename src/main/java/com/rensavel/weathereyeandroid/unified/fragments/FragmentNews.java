/*
 * Shows the news list on top of the shared media-list fragment. Dagger fills the presenter,
 * adapter, page info, tracker and event bus in onAttach, before the superclass attach runs. The
 * base class later calls createPresenter, which binds the injected presenter to this view and
 * starts its load. Taps on news items become bus events, and page views are reported under fixed
 * news product names.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.base.analytics.AnalyticsParams;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.data.NewsModel;
import com.rensavel.weathereyeandroid.unified.analytics.AnalyticsTracker;
import com.rensavel.weathereyeandroid.unified.presenters.NewsPresenter;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import lib.common.app.core.analytics.PageInfo;
import lib.common.app.core.analytics.PageNameFormatter;
import lib.common.app.core.media.list.MediaAdapter;
import lib.common.app.ui.events.news.NewsClickedEvent;
import lib.common.app.ui.media.presenter.MediaListPresenter;

import org.greenrobot.eventbus.EventBus;

public class FragmentNews extends FragmentMediaList implements NewsPresenter.NewsView {

	@Inject
	NewsPresenter presenter;

	@Inject
	MediaAdapter mediaAdapter;

	@Inject
	PageInfo pageInfo;

	@Inject
	AnalyticsTracker analyticsTracker;

	@Inject
	EventBus eventBus;

	/**
	 * Stores the location under the base class's argument keys and sets standalone to false.
	 */
	public static FragmentNews newInstance(LocationModel location){
		FragmentNews fragment = new FragmentNews();
		Bundle args = new Bundle();
		args.putSerializable(FragmentMediaList.ARG_LOCATION, location);
		args.putBoolean(FragmentMediaList.ARG_STANDALONE, false);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Reports a news index page view, passing the location both as its own parameter and inside
	 * the formatted page name.
	 */
	@Override
	public void trackPageView() {
		AnalyticsParams params = new AnalyticsParams();
		params.put("Location", location);
		params.put("PageName", PageNameFormatter.format("news", "index", location, false));
		params.put("Product", "news");
		params.put("SubProduct", "index");
		analyticsTracker.trackPageView(params);
	}

	/**
	 * The context and image loader are not used; the injected presenter is bound and its load
	 * started before it is returned, so injection must already have happened.
	 */
	@Override
	public MediaListPresenter createPresenter(Context context, ImageLoader imageLoader) {
		presenter.setView(this);
		presenter.load(getMediaRequest());
		return presenter;
	}

	@Override
	public PageInfo getPageInfo() {
		return pageInfo;
	}

	@Override
	public String getProductName() {
		return "news";
	}

	/**
	 * Does nothing once the view is gone; otherwise expects the layout to hold a RecyclerView with
	 * id recycler_view.
	 */
	public void scrollToTop() {
		View rootView = getView();
		if (rootView != null) {
			RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
			recyclerView.smoothScrollToPosition(0);
		}
	}

	@Override
	public void onAttach(Context context) {
		// Injection runs first so the fields are set before any superclass attach code can use
		// them.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public void onNewsClicked(NewsModel news) {
		// Clicks are dropped when the fragment is detached or its host is finishing, so no event
		// is posted for a screen that is leaving.
		Activity hostActivity = getActivity();
		if (hostActivity != null && !hostActivity.isFinishing()) {
			eventBus.post(new NewsClickedEvent(location, news));
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// onPageVisible fires here only when the page becomes visible while resumed; a hint set
		// before resume triggers nothing.
		if (isVisibleToUser && isResumed()) {
			onPageVisible();
		}
	}
}

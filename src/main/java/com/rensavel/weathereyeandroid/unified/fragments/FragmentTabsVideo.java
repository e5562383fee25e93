/*
 * Builds a video screen with a toolbar and two tabs, featured videos and user videos, paged by a
 * ViewPager. Arguments are read in onCreate, and views and tabs are built in onViewCreated. The
 * fragment listens on the default EventBus only between onResume and onPause, reacting to events
 * that switch tabs, show or hide the upload button, or mark the current tab with an up arrow. Each
 * tab's arrow state lives in its tag: a non-null tag holds a category name, and reselecting that
 * tab posts a category change and clears the tag. Page views are tracked per tab through the
 * analytics tracker.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.base.analytics.AnalyticsParams;
import com.rensavel.weathereyeandroid.base.video.VideoRepository;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.UgcConfig;
import com.rensavel.weathereyeandroid.unified.adapters.TabbedPagerAdapter;
import com.rensavel.weathereyeandroid.unified.analytics.AnalyticsHelper;
import com.rensavel.weathereyeandroid.unified.analytics.AnalyticsTracker;
import com.rensavel.weathereyeandroid.unified.common.LocalizedFragment;
import com.rensavel.weathereyeandroid.unified.common.ToolbarHost;
import com.rensavel.weathereyeandroid.unified.common.UiUtils;
import com.rensavel.weathereyeandroid.unified.events.CategoryChangedEvent;
import com.rensavel.weathereyeandroid.unified.events.LocationNameClickedEvent;
import com.rensavel.weathereyeandroid.unified.events.ScrollDirectionEvent;
import com.rensavel.weathereyeandroid.unified.events.SearchClickedEvent;
import com.rensavel.weathereyeandroid.unified.events.ShowUserVideosEvent;
import com.rensavel.weathereyeandroid.unified.events.VisibilityChangedEvent;
import com.rensavel.weathereyeandroid.unified.settings.SettingsStore;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import lib.common.app.base.state.StateHolder;
import lib.common.app.core.analytics.PageNameFormatter;
import lib.common.app.ui.upload.UgcUploadHandler;
import lib.common.app.ui.upload.UgcUploadListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTabsVideo extends BaseFragment {

	/**
	 * Both keys are prefixed with the class name to keep them apart from other keys in the same
	 * bundle.
	 */
	public static final String LOCATION_ARG_KEY = FragmentTabsVideo.class.getName() + ":LocationModel";
	public static final String WEATHER_TYPE_ARG_KEY = FragmentTabsVideo.class.getName() + ":WeatherType";
	
	@Inject
	public SettingsStore settingsStore;
	
	@Inject
	public StateHolder imageManager;

	@Inject
	public AnalyticsTracker analyticsTracker;

	/**
	 * Filled from the arguments in onCreate; both stay null when there are no arguments.
	 */
	private LocationModel location;
	private String weatherType;
	/**
	 * Set in onAttach only when the host implements ToolbarHost, so every use checks it for null.
	 */
	private ToolbarHost toolbarHost;
	private ViewPager viewPager;
	private TabLayout tabLayout;
	/**
	 * Tab types by position: the first tab is added with a null type, the second with UserVideos.
	 */
	private TabbedPagerAdapter<VideoRepository.VideoCategoryType> tabsAdapter;
	private FloatingActionButton fabMenu;
	private Toolbar toolbar;
	/**
	 * Built in onCreate from the injected tracker, so it exists only after creation.
	 */
	private AnalyticsHelper analyticsHelper;

	@Inject
	View.OnClickListener fallbackClickListener;

	@Inject
	UgcUploadHandler uploadHandler;

	public static FragmentTabsVideo newInstance(LocationModel location, String weatherType) {
		FragmentTabsVideo fragment = new FragmentTabsVideo();
		Bundle args = new Bundle();
		args.putSerializable(FragmentTabsVideo.LOCATION_ARG_KEY, location);
		args.putString(FragmentTabsVideo.WEATHER_TYPE_ARG_KEY, weatherType);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_video_tabs, container, false);
	}

	@Override
	public void onResume() {
		// The check avoids a second registration, which EventBus refuses.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// Every resume records a Featured page view, whichever tab is showing.
		trackTab(VideoRepository.VideoCategoryType.Featured);

		// Hands this fragment's toolbar back to the host each time it resumes.
		if (toolbarHost != null) {
			toolbarHost.setToolbar(toolbar);
		}

		super.onResume();
	}

	@Override
	public void onPause() {
		// Once unregistered, events posted while paused are not delivered here.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		super.onPause();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ShowUserVideosEvent event) {
		// Switches to the second page, which holds the user video list.
		viewPager.setCurrentItem(1);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ScrollDirectionEvent event) {
		// The selected tab is looked up by the pager's current index; when there is no tab layout
		// or no tab at that index, the event is ignored.
		int selectedIndex = viewPager.getCurrentItem();
		TabLayout.Tab selectedTab = null;
		if (tabLayout != null) {
			selectedTab = tabLayout.getTabAt(selectedIndex);
		}

		if (selectedTab != null){
			boolean isArrowHighlighted = selectedTab.getTag() != null;
			// Only update the tab when the highlight state actually changes
			if (event.shouldHighlight() ^ isArrowHighlighted) {
				setTabHighlighted(selectedTab, event.shouldHighlight());
				// A highlighted tab's tag holds its tab type name, which onTabReselected later
				// posts as the category; clearing the tag marks it plain again.
				selectedTab.setTag(event.shouldHighlight() ? tabsAdapter.getTabType(selectedIndex).name() : null);
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Context context = view.getContext();
		View statusBarPadding = view.findViewById(R.id.status_bar_holder);
		toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		// The status bar placeholder takes the status bar's height so the content below starts
		// under it.
		statusBarPadding.getLayoutParams().height = UiUtils.getStatusBarHeight(context);

		// The listener reaches the host activity only through a weak reference, so it does not
		// keep the activity alive.
		UgcUploadListener listener = new UgcUploadListener(context, weatherType, imageManager, new WeakReference<>(getActivity()));

		TextView textViewLocationName = (TextView) view.findViewById(R.id.textview_location_name);
		View textViewTextLocationParent = view.findViewById(R.id.textview_location_parent);
		if (textViewTextLocationParent != null) {
			textViewTextLocationParent.setOnClickListener(v -> {
				EventBus.getDefault().post(new LocationNameClickedEvent(v));
			});
		}

		if (location != null) {
			textViewLocationName.setText(location.getName());
			// Follow-me locations get a location icon at the start and a drop-down arrow at the
			// end of the name.
			if (location.isFollowMe()) {
				textViewLocationName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_pointcast_white, 0, R.drawable.ic_keyboard_arrow_down, 0);
			}
		}

		View imageViewSearch = toolbar.findViewById(R.id.imageview_search_action);
		imageViewSearch.setOnClickListener(v -> {
			EventBus.getDefault().post(new SearchClickedEvent());
		});

		setupToolbar(toolbar);

		if (toolbarHost != null) {
			toolbarHost.setToolbar(toolbar);
		}

		tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
		// The first colour is for inactive tab titles, the second for the selected tab.
		int inactiveTabTextColor = UiUtils.getColor(context, R.color.gallery_tab_text_color);
		int activeTabTextColor = UiUtils.getColor(context, R.color.gallery_tab_selected_text_color);
		tabLayout.setTabTextColors(inactiveTabTextColor, activeTabTextColor);

		viewPager = (ViewPager) view.findViewById(R.id.videoViewPager);

		// The title array needs at least two entries, used in the order the tabs are added.
		final String[] tabsTitles = getResources().getStringArray(R.array.video_tabs_name);
		tabsAdapter = new TabbedPagerAdapter<>(getChildFragmentManager());

		tabsAdapter.addTab(FragmentVideo.newInstance(location, false), tabsTitles[0], null);
		tabsAdapter.addTab(FragmentUserVideoList.newInstance(location,
				VideoRepository.VideoCategoryType.UserVideos), tabsTitles[1], VideoRepository.VideoCategoryType.UserVideos);

		viewPager.setAdapter(tabsAdapter);
		// setupWithViewPager builds the tabs from the adapter's pages and keeps tab and page
		// selection in step.
		tabLayout.setupWithViewPager(viewPager);

        setupFab(view, listener);

		// The overrides call super so the stock switching between tabs and pages still happens;
		// highlighting and tracking are added on top.
		tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				super.onTabReselected(tab);

				// Reselecting a highlighted tab posts its stored category, removes the arrow and
				// clears the tag, so reselecting it again does nothing.
				if (tab.getTag() != null) {
					String category = (String) tab.getTag();
					EventBus.getDefault().post(new CategoryChangedEvent(category));
					setTabHighlighted(tab, false);
					tab.setTag(null);
				}
			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				super.onTabSelected(tab);

				// Unselecting removes the icon but keeps the tag, so selecting the tab again
				// restores the arrow from the tag.
				boolean highlightTab = tab.getTag() != null;
				setTabHighlighted(tab, highlightTab);

				// The first tab's type is null, and trackTab ignores null, so selecting it records
				// nothing; the Featured view is recorded on resume instead.
				FragmentTabsVideo.this.trackTab(tabsAdapter.getTabType(tab.getPosition()));
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				super.onTabUnselected(tab);
				setTabHighlighted(tab, false);
			}
		});
	}

	private void setupFab(View rootView, UgcUploadListener listener) {
		fabMenu = (FloatingActionButton) rootView.findViewById(R.id.fabMenu);

		if (fabMenu != null) {
			// Reads the "cfg_ugc" setting, falling back to a fresh UgcConfig when none is stored.
			UgcConfig ugcConfig = settingsStore.getConfig("cfg_ugc", UgcConfig.class, new UgcConfig());
			// When enabled, a click starts an upload and the weather type is stored as the
			// button's tag; otherwise the injected fallback listener handles clicks.
			if (ugcConfig.isIxleLioEnabled()) {
				fabMenu.setOnClickListener(v -> onUploadClick(listener, v));
				fabMenu.setTag(weatherType);
			} else {
				fabMenu.setOnClickListener(fallbackClickListener);
			}
		}
	}

	private void showFab() {
        fabMenu.show();
	}

	private void onUploadClick(UgcUploadListener listener, View view) {
		// The click is tracked before the activity check, so it is counted even when no upload
		// starts.
		analyticsHelper.trackEvent("ugcVideosUploadClick", "userGeneratedContent");

		FragmentActivity activity = getActivity();
		if (activity != null) {
			uploadHandler.startUpload(activity, listener);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(VisibilityChangedEvent event) {
		if (fabMenu != null) {
			if (event.visible) {
				// Showing waits 80 ms, while hiding happens at once.
				fabMenu.postDelayed(() -> showFab(), 80);
			} else {
				fabMenu.hide();
			}
		}
	}

	/**
	 * When on, a transparent drawable goes at the start and the up arrow at the end, 8 dp from the
	 * text; when off, both are removed.
	 */
	private void setTabHighlighted(TabLayout.Tab tab, boolean on) {
		TextView textView = findTabTextView(tab);
		if (textView != null) {
			int padding = UiUtils.dpToPx(8);
			textView.setCompoundDrawablePadding(padding);
			textView.setCompoundDrawablesWithIntrinsicBounds(on ? R.drawable.ic_transparent_drawable : 0
					, 0, on ? R.drawable.ic_arrow_upward_white_18px : 0, 0);
		}
	}

	// Looks up the title TextView inside the tab's view in the tab strip
	private TextView findTabTextView(TabLayout.Tab tab) {
		if (tab != null) {
			// Expects the TabLayout's first child to be the strip holding one view per tab in
			// position order; returns the first TextView inside that tab's view, or null if there
			// is none.
			ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
			ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(tab.getPosition());
			int tabChildCount = tabView.getChildCount();
			for (int i = 0; i < tabChildCount; i++) {
				View tabViewChild = tabView.getChildAt(i);
				if (tabViewChild instanceof TextView) {
					return (TextView) tabView.getChildAt(i);
				}
			}
		}

		return null;
	}

	public void scrollToTop() {
		// These guards cover calls made before onViewCreated has set up the pager and adapter.
		if (viewPager == null) return;
		if (tabsAdapter == null) return;
		int position = viewPager.getCurrentItem();
		LocalizedFragment fragment = tabsAdapter.getFragment(position);
		View rootView = fragment.getView();
		// The current page's view may not exist yet, in which case nothing is scrolled.
		if (rootView == null) return;
		RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		recyclerView.smoothScrollToPosition(0);
		// Only the arrow icon is removed; the tab's tag stays set.
		setTabHighlighted(tabLayout.getTabAt(position), false);
	}

	/**
	 * Featured and UserVideos each send a page view with product "videos" and their own
	 * sub-product; any other value, including null, sends nothing.
	 */
	void trackTab(VideoRepository.VideoCategoryType category) {
		if ( category == VideoRepository.VideoCategoryType.Featured ) {
			AnalyticsParams params = new AnalyticsParams();
			params.put("Location", location);
			params.put("PageName", PageNameFormatter.format("videos", "gallery", location, false));
			params.put("Product", "videos");
			params.put("SubProduct", "gallery");
			analyticsTracker.trackPageView(params);
		} else if ( category == VideoRepository.VideoCategoryType.UserVideos ) {
			AnalyticsParams params = new AnalyticsParams();
			params.put("Location", location);
			params.put("PageName", PageNameFormatter.format("videos", "userVideos", location, false));
			params.put("Product", "videos");
			params.put("SubProduct", "userVideos");
			analyticsTracker.trackPageView(params);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a result comes back, the toolbar is handed to the host again.
		if (toolbarHost != null) {
			toolbarHost.setToolbar(toolbar);
		}
	}

	@Override
	public void onAttach(Context context) {
		// Injection comes before super.onAttach so the fields are set during attach; the host is
		// kept only if it implements ToolbarHost.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
		if (context instanceof ToolbarHost) {
			toolbarHost = (ToolbarHost) context;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			location = (LocationModel)args.getSerializable(FragmentTabsVideo.LOCATION_ARG_KEY);
			weatherType = args.getString(FragmentTabsVideo.WEATHER_TYPE_ARG_KEY);
		} else {
			location = null;
			weatherType = null;
		}

		// Uses the tracker injected in onAttach, which runs before onCreate.
		analyticsHelper = new AnalyticsHelper(analyticsTracker);
	}
}

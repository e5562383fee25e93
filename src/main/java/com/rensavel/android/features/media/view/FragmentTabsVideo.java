/*
 * Hosts a two-page video gallery, a featured list (FragmentVideo) and a user-video list
 * (FragmentUserVideoList), both built from the LocationModel passed through newInstance and read
 * back in onCreate. onViewCreated wires up the location header, toolbar, FAB and the
 * TabLayout/ViewPager pair. Between onResume and onPause the fragment is registered on the default
 * EventBus and reacts to events the child lists post: FabVisibilityEvent shows or hides the FAB,
 * and TabArrowEvent toggles an upward arrow on the current tab. A non-null tab tag marks a shown
 * arrow, and reselecting such a tab posts SelectTabEvent so the list can return to its top.
 */
package com.rensavel.android.features.media.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.UgcConfig;
import com.rensavel.weathereyeandroid.unified.fragments.BaseFragment;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import pagetracking.PageNames;

import adapters.TabsAdapter;

import tabs.TabsViewModel;

import locationheader.LocationHeader;

import upload.UploadAction;
import upload.UploadLauncher;

import ui.ToolbarHost;
import ui.ViewUtils;

import mediatabs.VideoTab;

import settings.SettingsStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import mediamanager.MediaManager;

import injection.Injector;

import events.FabVisibilityEvent;
import events.LocationTapEvent;
import events.SearchOpenEvent;
import events.SelectTabEvent;
import events.ShowVideosTabEvent;
import events.TabArrowEvent;

import analyticsevents.AnalyticsEvent;

import analytics.Analytics;
import analytics.VideoTabsPresenter;

public class FragmentTabsVideo extends BaseFragment {
    /**
     * Both keys are prefixed with the class name so they cannot clash with other Bundle entries;
     * newInstance writes them and onCreate reads them back.
     */
    public static final String LOCATION_MODEL_KEY = FragmentTabsVideo.class.getName() + ":LocationModel";
    public static final String WEATHER_TYPE_KEY = FragmentTabsVideo.class.getName() + ":WeatherType";

    /**
     * Null when the fragment was created without arguments; then the header stays unbound and both
     * child tabs receive a null location.
     */
    private LocationModel locationModel;
    private String weatherType;
    /**
     * Set only when the attaching context implements ToolbarHost, so every use checks it for null.
     */
    private ToolbarHost toolbarHost;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabsAdapter<VideoTab> tabsAdapter;
    private FloatingActionButton fab;
    private Toolbar toolbar;
    /**
     * Built in onCreate from the injected analytics, so injection in onAttach must already have
     * run.
     */
    private VideoTabsPresenter tabsPresenter;

    @Inject
    public Analytics analytics;

    @Inject
    public MediaManager mediaManager;
    @Inject
    public SettingsStore settingsStore;

    /**
     * Given to the FAB as its click handler when the "cfg_ugc" config does not enable uploads.
     */
    @Inject
    View.OnClickListener lockedMenuClickListener;
    @Inject
    UploadLauncher uploadLauncher;
    @Inject
    LocationHeader locationHeader;

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity rather than owned by this one.
     */
    private TabsViewModel tabsViewModel;

    // ---------------------------------------------------------------------------
    // onCreate — read args, create VideoTabsPresenter
    // ---------------------------------------------------------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            locationModel = (LocationModel) args.getSerializable(LOCATION_MODEL_KEY);
            weatherType = args.getString(WEATHER_TYPE_KEY);
        } else {
            // Without arguments both values are explicitly cleared, and onViewCreated then skips
            // the header binding.
            locationModel = null;
            weatherType = null;
        }
        // Relies on analytics having been injected in onAttach, which Android calls before
        // onCreate.
        tabsPresenter = new VideoTabsPresenter(analytics);
    }

    // ---------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so injected fields such as analytics are ready by
        // the time onCreate builds the presenter.
        Injector.inject(this);
        super.onAttach(context);
        if (context instanceof ToolbarHost) {
            toolbarHost = (ToolbarHost) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After any activity result the host gets this fragment's toolbar back, as it also does in
        // onResume and onViewCreated.
        if (toolbarHost != null) {
            toolbarHost.setToolbar(toolbar);
        }
    }

    @Override
    public void onResume() {
        // The check is needed because onResume runs repeatedly and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The featured tab's page view is tracked on every resume
        trackPage(VideoTab.FEATURED);
        if (toolbarHost != null) {
            toolbarHost.setToolbar(toolbar);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // While paused, the FabVisibilityEvent and TabArrowEvent posts from the child lists do not
        // reach this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_video_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabsViewModel = new ViewModelProvider(requireActivity()).get(TabsViewModel.class);

        Context context = view.getContext();

        View statusBarHolder = view.findViewById(R.id.status_bar_holder);
        toolbar = view.findViewById(R.id.toolbar);
        ViewGroup.LayoutParams statusParams = statusBarHolder.getLayoutParams();
        // The placeholder is sized to the system status bar height; the params object is edited in
        // place before the view's first layout.
        statusParams.height = ViewUtils.getStatusBarHeight(context);

        // Built once per view and handed to setupFab, which uses it only when uploads are enabled;
        // the activity is held only weakly.
        UploadAction uploadAction = new UploadAction(context, weatherType, mediaManager, new WeakReference<>(getActivity()));

        TextView locationTextView = view.findViewById(R.id.textview_location_name);
        View locationFullHeader = view.findViewById(R.id.textview_location_parent);
        // The header parent may be absent from the layout, so the listener is attached only if it
        // is found; taps are broadcast as LocationTapEvent instead of being handled here.
        if (locationFullHeader != null) {
            locationFullHeader.setOnClickListener(FragmentTabsVideo::postLocationTap);
        }

        if (locationModel != null) {
            locationTextView.setText(locationModel.getName());

            // Follow-me locations get the pointcast icon on the left, others pass 0 for no left
            // icon, and both show the down arrow.
            if (locationModel.isFollowMe()) {
                locationHeader.setIcons(view, R.drawable.ic_location_pointcast_white, R.drawable.ic_keyboard_arrow_down);
            } else {
                locationHeader.setIcons(view, 0, R.drawable.ic_keyboard_arrow_down);
            }
            locationHeader.bind(locationModel, view);
        }

        // Search taps are dispatched through the shared TabsViewModel as a SearchOpenEvent.
        View searchIconView = toolbar.findViewById(R.id.imageview_search_action);
        searchIconView.setOnClickListener(this::openSearch);
        setupToolbar(toolbar);
        if (toolbarHost != null) {
            toolbarHost.setToolbar(toolbar);
        }

        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setTabTextColors(
                ViewUtils.getColor(context, R.color.gallery_tab_text_color),
                ViewUtils.getColor(context, R.color.gallery_tab_selected_text_color));
        viewPager = view.findViewById(R.id.videoViewPager);

        // Titles are indexed by page, 0 for the featured list and 1 for user videos, so the array
        // needs at least two entries.
        String[] videoTabNames = getResources().getStringArray(R.array.video_tabs_name);
        tabsAdapter = new TabsAdapter<>(getChildFragmentManager());
        // Pages are owned by the child fragment manager; each carries a VideoTab tag (null for the
        // featured page, USER for the user page) that getTag(position) returns later.
        tabsAdapter.addTab(FragmentVideo.newInstance(locationModel, false), videoTabNames[0], null);
        tabsAdapter.addTab(FragmentUserVideoList.newInstance(locationModel), videoTabNames[1], VideoTab.USER);
        viewPager.setAdapter(tabsAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        setupFab(view, uploadAction);

        // Extending ViewPagerOnTabSelectedListener and calling super keeps the pager's page in
        // step with the selected tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // A freshly selected tab shows its arrow only if it still carries a tag from an
                // earlier TabArrowEvent.
                setTabArrow(tab, tab.getTag() != null);
                // The page's adapter tag picks the analytics page; trackPage ignores every value
                // other than FEATURED and USER.
                VideoTab tabName = tabsAdapter.getTag(tab.getPosition());
                trackPage(tabName);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
                // Reselecting a tab whose arrow is shown posts SelectTabEvent with the stored
                // VideoTab name, and FragmentUserVideoList jumps to position 0 when the name is
                // USER. Arrow and tag are then cleared, so further reselects do nothing until the
                // list scrolls again.
                if (tab.getTag() != null) {
                    EventBus.getDefault().post(new SelectTabEvent((String) tab.getTag()));
                    setTabArrow(tab, false);
                    tab.setTag(null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                // Leaving a tab hides its arrow but keeps its tag, so onTabSelected can restore
                // it.
                setTabArrow(tab, false);
            }
        });
    }

    // ---------------------------------------------------------------------------
    // EventBus handlers
    // ---------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowVideosTabEvent event) {
        // Page index 1 is the user-video tab added in onViewCreated.
        viewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FabVisibilityEvent event) {
        if (fab != null) {
            if (event.visible) {
                // Showing waits 80 ms while hiding is immediate; fab comes from setupFab and stays
                // null if the layout lacks it.
                fab.postDelayed(this::showFab, 80);
            } else {
                fab.hide();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabArrowEvent event) {
        // Acts only on the page currently shown, whichever list posted the event.
        int currentTab = viewPager.getCurrentItem();
        TabLayout.Tab tab = tabLayout != null ? tabLayout.getTabAt(currentTab) : null;

        // Show the arrow on the active tab once its list has scrolled down, hide it otherwise
        if (tab != null && event.isVisible() ^ tab.getTag() != null) {
            // Reached only when the requested state differs from the current one, because != binds
            // tighter than ^: visible=true with no tag gives true^false, so the arrow is shown,
            // while visible=true with a tag gives false and nothing changes.
            setTabArrow(tab, event.isVisible());
            // The tag stores the page's VideoTab name, which onTabReselected later sends in
            // SelectTabEvent.
            tab.setTag(event.isVisible() ? tabsAdapter.getTag(currentTab).name() : null);
        }
    }

    // ---------------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------------

    private void setTabArrow(TabLayout.Tab tab, boolean visible) {
        // Nothing changes if the tab's TextView cannot be found.
        TextView tabTextView = findTabTextView(tab);
        if (tabTextView != null) {
            tabTextView.setCompoundDrawablePadding(ViewUtils.dpToPx(8));
            // When visible, a transparent drawable goes on the left and the upward arrow on the
            // right with 8 dp padding; passing 0 for every side removes both.
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(
                    visible ? R.drawable.ic_transparent_drawable : 0, 0,
                    visible ? R.drawable.ic_arrow_upward_white_18px : 0, 0
            );
        }
    }

    /**
     * Runs from fab.postDelayed in the FabVisibilityEvent handler.
     */
    private void showFab() {
        fab.show();
    }

    /**
     * Returns early until the pager, adapter and current page's view all exist. It expects the
     * page layout to hold R.id.recycler_view, smooth-scrolls that list to the first item and hides
     * the tab arrow, leaving the tab's tag as it is.
     */
    public void scrollCurrentToTop() {
        if (viewPager == null) {
            return;
        }
        if (tabsAdapter == null) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = tabsAdapter.getFragment(currentItem);
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        RecyclerView view1 = view.findViewById(R.id.recycler_view);
        view1.smoothScrollToPosition(0);
        setTabArrow(tabLayout.getTabAt(currentItem), false);
    }

    /**
     * Static because it uses nothing from the fragment; the tapped view travels inside the event.
     */
    private static void postLocationTap(View view) {
        EventBus.getDefault().post(new LocationTapEvent(view));
    }

    private void openSearch(View view) {
        tabsViewModel.dispatch(new SearchOpenEvent());
    }

    /**
     * onResume calls this with FEATURED, and the tab listener calls it with the selected page's
     * tag. Both tracked cases send the same Location and Product, differing only in PageName and
     * SubProduct ("gallery" or "userVideos"); any other value, including null, tracks nothing.
     */
    void trackPage(VideoTab tabName) {
        if (tabName == VideoTab.FEATURED) {
            analytics.track(new AnalyticsEvent()
                    .put("Location", locationModel)
                    .put("PageName", PageNames.build("videos", "gallery", locationModel, false))
                    .put("Product", "videos")
                    .put("SubProduct", "gallery")
            );
        } else if (tabName == VideoTab.USER) {
            analytics.track(new AnalyticsEvent()
                    .put("Location", locationModel)
                    .put("PageName", PageNames.build("videos", "userVideos", locationModel, false))
                    .put("Product", "videos")
                    .put("SubProduct", "userVideos")
            );
        }
    }

    // The FAB launches an upload when UGC upload is enabled, otherwise it uses the locked-menu listener.
    private void setupFab(View rootView, UploadAction uploadAction) {
        fab = rootView.findViewById(R.id.fabMenu);
        if (fab != null) {
            // The config is read under "cfg_ugc", with a fresh UgcConfig as the default when none
            // is stored; an upload-enabled FAB carries weatherType as its view tag.
            if (settingsStore.getConfig("cfg_ugc", UgcConfig.class, new UgcConfig()).isIxleLioEnabled()) {
                fab.setOnClickListener(vl -> launchUpload(uploadAction, vl));
                fab.setTag(weatherType);
            } else {
                fab.setOnClickListener(lockedMenuClickListener);
            }
        }
    }

    private void launchUpload(UploadAction uploadAction, View view) {
        // The click is tracked before the activity check, so it is counted even when the fragment
        // is detached and no upload starts.
        tabsPresenter.trackEvent("ugcVideosUploadClick", "userGeneratedContent");
        FragmentActivity act = getActivity();
        if (act != null) {
            uploadLauncher.launch(act, uploadAction);
        }
    }

    private TextView findTabTextView(TabLayout.Tab tab) {
        if (tab != null) {
            // Assumes TabLayout's first child is the strip holding one view per tab in position
            // order; returns that tab view's first TextView child, or null if the tab is null or
            // has none.
            ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
            int tabViewChildCount = tabView.getChildCount();
            for (int i = 0; i < tabViewChildCount; i++) {
                View childAt = tabView.getChildAt(i);
                if (childAt instanceof TextView) {
                    return (TextView) tabView.getChildAt(i);
                }
            }
        }
        return null;
    }

    public static FragmentTabsVideo newInstance(LocationModel locationModel, String weatherType) {
        // Android recreates fragments through the no-argument constructor, so the inputs travel in
        // the arguments Bundle, which survives recreation.
        FragmentTabsVideo videoFragment = new FragmentTabsVideo();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LOCATION_MODEL_KEY, locationModel);
        bundle.putString(WEATHER_TYPE_KEY, weatherType);
        videoFragment.setArguments(bundle);

        return videoFragment;
    }
}

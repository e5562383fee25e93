/*
 * Hosts the outlook detail for the current location as a tabbed ViewPager with a banner ad below
 * it. onCreate builds the toolbar, the pager and tabs, and the ad observer, and it can set a
 * weather background from the intent. Each onResume compares the repository's location with the
 * one saved at the previous resume and closes the screen if it changed. Otherwise it subscribes to
 * the view model, requests the detail, and registers a location listener that closes the screen on
 * any change; onPause unregisters that listener. showDetail feeds the loaded detail to the pager
 * adapter, and the ad load is posted so it runs after the current work.
 */
package com.rensavel.weathereyeandroid.unified.swo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import c6.AdLoader;

import com.google.android.material.tabs.TabLayout;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ads.model.AdViewSize;
import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.locationsearch.view.LocationSearchActivity;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.data.SwoDetail;
import com.rensavel.weathereyeandroid.core.ui.PublisherAdViewLayout;
import com.rensavel.weathereyeandroid.unified.Application;
import com.rensavel.weathereyeandroid.unified.fragments.FragmentLocationManager;

import gi.SwoPagerAdapter;

import ii.Analytics;

import j7.PageNameBuilder;
import j7.ScreenTracker;

import l7.DeviceUtils;

import oh.ProductType;

import sc.SwoViewModel;

import uj.ActivityInjector;

import vc.SwoPageListener;

import vh.LocationRepository;
import vh.LocationSource;
import vh.WeatherUtils;

import hh.EventBuilder;

public class SwoActivity extends AppCompatActivity {

    /**
     * The key is qualified with the class name to keep it distinct from other extras. onCreate
     * turns its value into a string with String.valueOf.
     */
    public static final String WEATHER_TYPE_EXTRA = SwoActivity.class.getName() + ":" + "WeatherType";

    public SwoViewModel swoViewModel;
    public AdLoader adLoader;
    public SwoPageListener pageChangeListener;
    private Analytics analytics;
    private LocationSource.Listener<LocationModel> locationListener;
    private LocationModel currentLocation;
    private LocationRepository locationRepository;
    private View progressView;
    private ScreenTracker screenTracker;
    private ViewPager viewPager;
    private SwoPagerAdapter pagerAdapter;
    /**
     * Starts at 0, so selecting the first tab at startup does not notify pageChangeListener.
     */
    private int selectedTab;
    private ViewGroup adContainer;
    private PublisherAdViewLayout adViewLayout;

    private void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    private void observeAds() {
        adContainer = findViewById(R.id.swo_detail_ad);
        adViewLayout = findViewById(R.id.publisher_ad_view);
        adLoader.initialize();
        // The observer is tied to this activity's lifecycle, so height updates are only delivered
        // while the activity is active.
        adLoader.getAdHeight().observe(this, this::setAdHeight);
    }

    private void showDetail(SwoDetail swoDetail) {
        // A null detail or one with no days leaves the progress view showing and the pager
        // unchanged.
        if (swoDetail == null || swoDetail.getDays().isEmpty()) {
            return;
        }
        hideProgress();

        pagerAdapter.setDetail(swoDetail);
        int defaultIndex = 0;
        int count = swoDetail.getDays().size();
        // The loop does not break, so the last day marked default wins. With default flags false,
        // true, true the pager opens at index 2. If no day is marked, it opens at index 0.
        for (int i = 0; i < count; i++) {
            if (swoDetail.getDays().get(i).isDefault()) {
                defaultIndex = i;
            }
        }
        viewPager.setCurrentItem(defaultIndex);
    }

    private void loadAd() {
        WindowManager wm = getWindowManager();
        // Tablets request a leaderboard-sized ad and other devices a banner. The location saved at
        // the last resume is passed with the request.
        AdViewSize bannerSizeSetting = DeviceUtils.isTablet(getResources()) ? AdViewSize.LEADERBOARD : AdViewSize.BANNER;

        adLoader.load(adViewLayout, currentLocation, ProductType.SWO, bannerSizeSetting, wm, null, null);
    }

    /**
     * The location manager fragment handles the click before the search activity is opened.
     */
    private void onSearchClick(FragmentLocationManager fragmentLocationManager, View v) {
        fragmentLocationManager.handleSearchClick();
        openLocationSearch();
    }

    private void setWeatherBackground(String resourceId) {
        ImageView weatherBg = (ImageView) findViewById(R.id.dynamic_weather_background);
        if (weatherBg != null) {
            weatherBg.setImageResource(WeatherUtils.getBackgroundResource(this, resourceId));
        }
    }

    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.swo_toolbar);
        if (toolbar != null) {

            // The location manager fragment and the search icon are wired up only when the toolbar
            // layout has the container for them.
            if (toolbar.findViewById(R.id.container_location_manager) != null) {
                FragmentLocationManager fragmentLocationManager = FragmentLocationManager.newInstance(false);
                getSupportFragmentManager().m()
                        .r(R.id.container_location_manager, fragmentLocationManager)
                        .i();
                View searchIcon = toolbar.findViewById(R.id.imageview_search_action);

                if (searchIcon != null) {
                    searchIcon.setOnClickListener((v) -> onSearchClick(fragmentLocationManager, v));
                }
            }

            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().u(true);
            }
        }
    }

    private void setupTabs() {
        viewPager = (ViewPager) findViewById(R.id.container);

        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one, so neighbouring period fragments keep
        // their views while the user swipes.
        viewPager.setOffscreenPageLimit(2);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.swo_tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex = tabLayout.getSelectedTabPosition();
                if (selectedTab != tabIndex) {
                    // The listener receives a 1-based position, so tab index 0 is reported as 1.
                    // Selecting the tab that is already recorded sends nothing.
                    pageChangeListener.onPageSelected(tabIndex + 1);
                    selectedTab = tabIndex;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Passing true makes the tabs rebuild from the pager adapter whenever its data changes,
        // such as after setDetail.
        tabLayout.setupWithViewPager(viewPager, true);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setTag(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate, so fields such as adLoader are ready
        // for observeAds below.
        ActivityInjector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swo);

        // Phones are locked to portrait. Tablets keep their rotation.
        if (!WeatherUtils.isTablet(getApplicationContext())) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        UiUtils uiUtils = new UiUtils();
        uiUtils.applyTo(this);

        Application app = Application.getInstance();
        locationRepository = app.getLocationRepository();
        screenTracker = app.getScreenTracker();
        analytics = app.getAnalytics();

        setupToolbar();

        progressView = findViewById(R.id.swo_detail_progress);


        // The pager adapter must exist before setupTabs attaches it to the ViewPager.
        pagerAdapter = new SwoPagerAdapter(getSupportFragmentManager());

        setupTabs();

        observeAds();

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(WEATHER_TYPE_EXTRA)) {
            setWeatherBackground(String.valueOf(getIntent().getExtras().get(WEATHER_TYPE_EXTRA)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home (up) arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationRepository.getLocationSource().removeListener(locationListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        LocationModel location = locationRepository.getCurrentLocation();
        // This is a reference comparison. On the first resume currentLocation is null, so this
        // branch is skipped. If A was saved and the repository later returns B, the screen closes.
        if (currentLocation != null && location != currentLocation) {
            closeScreen();

        } else {
            screenTracker.trackScreen("swo_detail", this);

            // With no location there is nothing to load. The early return skips saving the
            // location and loading the ad.
            if (location == null) {
                hideProgress();
                return;

            }

            swoViewModel.getSwoDetail().observe(this, this::showDetail);
            swoViewModel.getError().observe(this, this::onDetailError);
            swoViewModel.loadDetail(location);

            // The listener is registered on each resume that loads data and removed in onPause.
            // Any location change while the screen is showing closes it.
            locationListener = this::onLocationChanged;

            locationRepository.getLocationSource().addListener(locationListener);

            analytics.logEvent(new EventBuilder().put("PageName", PageNameBuilder.build("welleTroOutlook", "details", null, false))
                    .put("Product", "welleTroOutlook")
                    .put("SubProduct", "details"));
        }

        currentLocation = location;

        loadAdWhenReady();
    }


    private void openLocationSearch() {
        Intent intent = new Intent(this, LocationSearchActivity.class);
        startActivity(intent);
    }

    private void setAdHeight(Integer h) {
        // The container's layout params are changed in place to the height reported by the ad
        // loader.
        ViewGroup.LayoutParams layoutParams = this.adContainer.getLayoutParams();
        layoutParams.height = h;
    }

    protected void loadAdWhenReady() {
        // Posting puts loadAd on the container's message queue, so it runs after onResume returns
        // instead of inside it.
        adContainer.post(this::loadAd);
    }

    /**
     * Errors only hide the progress view, and the pager stays as it was.
     */
    private void onDetailError(Throwable error) {
        hideProgress();
    }

    private void onLocationChanged(LocationSource source, LocationModel locationModel) {
        closeScreen();
    }

    private void closeScreen() {
        finish();
    }
}

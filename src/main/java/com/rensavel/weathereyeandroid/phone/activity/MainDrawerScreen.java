/*
 * Hosts the app's main pages in a drawer layout: a view switcher shows one page at a time, and two
 * drawers hold the location source and side menu views. Pages, the side menu and the location
 * source call back into it through the navigation, location and data listener interfaces; it swaps
 * pages, saves each page's state per location and page type, and keeps the header and ad banner in
 * step. onCreate builds the views, and onResume picks the first location and opens any drawer
 * asked for at launch. The listener classes in this package read and write its package-private
 * fields directly.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityEvent;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.event.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.helper.AppInfo;
import com.rensavel.WeatherEyeAndroid.core.helper.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.model.AppInfoModel;
import com.rensavel.WeatherEyeAndroid.core.model.ExpirableModel;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.repository.AppInfoRepository;
import com.rensavel.WeatherEyeAndroid.core.repository.AppInfoStorage;
import com.rensavel.WeatherEyeAndroid.core.service.AppSettings;
import com.rensavel.WeatherEyeAndroid.core.service.subscription.SubscriptionInfo;
import com.rensavel.WeatherEyeAndroid.core.service.subscription.SubscriptionManager;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import app.time.StringUtils2;
import com.rensavel.WeatherEyeAndroid.phone.ads.AdManager;
import com.rensavel.WeatherEyeAndroid.phone.common.GoogleIndexer;
import com.rensavel.WeatherEyeAndroid.phone.common.PageType;
import com.rensavel.WeatherEyeAndroid.phone.common.RatingPrompt;
import com.rensavel.WeatherEyeAndroid.phone.controller.ClosablePage;
import com.rensavel.WeatherEyeAndroid.phone.controller.DataListener;
import com.rensavel.WeatherEyeAndroid.phone.controller.LocationListener;
import com.rensavel.WeatherEyeAndroid.phone.controller.LocationSource;
import com.rensavel.WeatherEyeAndroid.phone.controller.PageFactory;
import com.rensavel.WeatherEyeAndroid.phone.controller.PageNavigationListener;
import com.rensavel.WeatherEyeAndroid.phone.controller.PageView;
import com.rensavel.WeatherEyeAndroid.phone.controller.SideMenuView;
import com.rensavel.WeatherEyeAndroid.phone.formatter.DurationFormatter;
import com.rensavel.WeatherEyeAndroid.phone.navigation.ScreenParser;
import com.rensavel.WeatherEyeAndroid.phone.ui.FooterView;

import java.util.HashMap;
import java.util.List;

public class MainDrawerScreen extends RensavelActivity
        implements ActivityHost, PageNavigationListener, LocationListener, DataListener {

    /**
     * Height in dp of the ad frame; applyDimension converts it to pixels, e.g. 50 dp at a display
     * density of 2.0 gives 100 px.
     */
    private static final float FOOTER_BAR_HEIGHT_DP = 50f;

    IConfiguration configuration;
    AppSettings appSettings;

    boolean needsRefresh;

    private View.OnClickListener overviewButtonListener = new MainDrawerOverviewClickListener(this);
    private View.OnClickListener settingsButtonListener = new MainDrawerSettingsClickListener(this);

    /**
     * Page states saved when leaving a page or a location, keyed by buildCacheKey, and restored
     * when the same location and page type come back.
     */
    HashMap<String, Bundle> savedStates;
    long downloadTime;
    long startTime;
    /**
     * True while no drawer is open or sliding; MainDrawerDrawerListener keeps it up to date.
     */
    boolean drawerClosed;
    /**
     * Whether the time-spent timer started in onCreate is still counting; navigation, location
     * selection and startActivity clear it, and trackTimeSpent reports only while it is set.
     */
    boolean timerRunning;
    /**
     * Set when refreshAds is called while a drawer is open; the drawer listener clears it and
     * loads the ad when a drawer closes.
     */
    boolean refreshPending;
    /**
     * Child slot of pageSwitcher that the next page goes into; it flips between 0 and 1 on each
     * page swap.
     */
    int switchIndex;
    Context context;

    PageView currentPage;
    PageType currentScreen;
    /**
     * Drawer to open on the first onResume when the launch intent asked for Dashboard or Settings.
     */
    PageType pendingDrawerScreen;

    SideMenuView sideMenu;
    LocationModel currentLocation;
    LocationSource locationSource;
    GoogleApiClient apiClient;
    AdManager adManager;

    DrawerLayout drawerLayout;
    DrawerLayout.DrawerListener drawerListener = new MainDrawerDrawerListener(this);
    View.OnClickListener clickListener = new MainDrawerClickListener(this);

    FooterView headerBar;
    ViewSwitcher pageSwitcher;
    ViewGroup mainContainer;
    ViewGroup bannerContainer;
    ViewGroup locationContainer;
    ViewGroup menuContainer;
    ViewGroup adFrame;

    /**
     * The key joins the search code and the page type's ordinal, e.g. search code X1 on the page
     * type with ordinal 2 gives X1_2. A null argument gives one fixed key shared by every such
     * case.
     */
    private String buildCacheKey(LocationModel selectedLoc, PageType selectedPage) {
        if (selectedLoc == null || selectedPage == null) {
            return "";
        }

        return selectedLoc.getSearchcode() + "_" + String.valueOf(selectedPage.ordinal());
    }

    private void switchLocation(LocationModel location) {
        boolean differentLoc;
        boolean firstLoc;
        // A null side gets a placeholder code, so the codes differ whenever either location is
        // null; the comparison ignores case, so x1 and X1 count as the same location and nothing
        // is switched.
        String currentCode = currentLocation != null ? currentLocation.getSearchcode() : "old";
        String newCode = location != null ? location.getSearchcode() : "new";
        differentLoc = !currentCode.equalsIgnoreCase(newCode);
        firstLoc = currentLocation == null;

        if (location != null && differentLoc) {
            // The outgoing page's state is stored under the old location before currentLocation is
            // replaced; a null state removes any older entry so it is not restored later.
            Bundle state = currentPage.saveState();
            if (state != null) {
                savedStates.put(buildCacheKey(currentLocation, currentScreen), state);
            } else {
                savedStates.remove(buildCacheKey(currentLocation, currentScreen));
            }

            currentLocation = location;

            // After the first location, switching from any page other than Overview returns to
            // Overview; for the first location, or when already on Overview, the current page just
            // shows the new one.
            if (!firstLoc && currentScreen != PageType.Overview) {
                navigateTo(PageType.Overview, null);
            } else {
                currentPage.showLocation(currentLocation);
            }

            // Restores whatever was saved for the new location and current page type; restoreState
            // receives null when nothing was saved.
            state = savedStates.get(buildCacheKey(currentLocation, currentScreen));
            currentPage.restoreState(state);

            locationSource.showLocation(currentLocation);
            sideMenu.showLocation(currentLocation);

            headerBar.setLocationInfo(currentLocation.getName(), currentLocation.getPostalCode(), currentLocation.isPointcast(), currentLocation.isFollowMe());
            refreshAds();
        }

        // Runs on every call, even when no switch happened, and builds a new GoogleApiClient each
        // time the page reports an app index path.
        if (StringUtils2.hasText(currentPage.getAppIndexPath())) {
            apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.APP_INDEX_API).build();
            GoogleIndexer.index(apiClient, currentLocation, this);
        }
    }

    /**
     * Loads a banner only when a location and a page are set and the page shows ads; an open
     * drawer turns the load into the refreshPending flag.
     */
    final void refreshAds() {
        if (currentLocation != null && currentPage != null && currentPage.hasAdBanner()) {
            if (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END)) {
                // Ads are loaded once the drawer has closed
                refreshPending = true;
            } else {
                // The ad is placed into adFrame by its id, with section, subsection and keywords
                // taken from the current page.
                adManager.loadAd(this, currentLocation, adFrame.getId(),
                        currentPage.getAdSection(),
                        currentPage.getAdSubSection(),
                        currentPage.getAdKeywords());
            }
        }
    }

    /**
     * Reports whole seconds since onCreate, at most once because the flag is cleared first; e.g.
     * 125,400 ms elapsed gives 125, sent both formatted as the action and as the value.
     */
    private void trackTimeSpent() {
        if (timerRunning) {
            timerRunning = false;
            long duration = (System.currentTimeMillis() - startTime) / 1000;

            Analytics.trackEvent(
                    "eventTracker",
                    new AnalyticsEvent()
                            .put("eventCategory", "timer")
                            .put("eventAction", DurationFormatter.format(duration))
                            .put("eventLabel", "overview")
                            .put("eventValue", String.valueOf(duration)));
        }
    }

    /**
     * Closes the end drawer, then the start drawer, touching only the ones that are open.
     */
    private void closeDrawers() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Loads the stored app info, or starts a new record when none is stored, and saves it with the
     * installed version code.
     */
    private void updateAppInfo() {
        AppInfoRepository infoRepos = new AppInfoStorage(this);
        AppInfoModel info = infoRepos.load();
        if (info == null) {
            info = new AppInfoModel();
        }
        String currentVersion = AppInfo.getVersionCode(this);
        info.setVersionCode(currentVersion);
        infoRepos.save(info);
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onSettingsChanged(Bundle settingsData) {
        // Acts only when the bundle flags SettingsChanged and carries a LocationModel JSON string;
        // a missing string or a null parse result leaves the location unchanged.
        if (settingsData != null && settingsData.getBoolean("SettingsChanged", false)) {
            String jsonLoc = settingsData.getString("LocationModel");
            LocationModel loc = jsonLoc != null ? JsonUtils.fromJson(jsonLoc, LocationModel.class) : null;
            if (loc != null) {
                setLocation(loc);
            }
        }
    }

    @Override
    public void onDataUpdated(ExpirableModel updateInfo) {
        // The first update after onCreate (downloadTime still 0) takes the model's download time
        // and marks a refresh as needed; later updates clear that flag and record the current
        // time. A null model keeps downloadTime at 0, so the next update again counts as the
        // first.
        if (downloadTime == 0) {
            needsRefresh = true;

            downloadTime = updateInfo != null ? updateInfo.getDownloadTime() : 0;
        } else {
            needsRefresh = false;

            downloadTime = System.currentTimeMillis();
        }
    }

    /**
     * Pushes a location to the current page, side menu and location source without the state
     * saving, navigation, header update or ad refresh that switchLocation does; sideMenu and
     * locationSource must already exist, which onCreate ensures.
     */
    public void setLocation(LocationModel location) {
        currentLocation = location;
        if (currentPage != null) {
            currentPage.setLocation(currentLocation);
        }

        sideMenu.setLocation(currentLocation);
        locationSource.setLocation(currentLocation);
    }

    @Override
    public void navigateTo(PageType page, Bundle bundle) {
        // Stopping the timer here means trackTimeSpent reports nothing once the user has
        // navigated.
        timerRunning = false;
        // A null page or the page already shown skips straight to closing the drawers.
        if (page != null && page != currentScreen) {
            // FAQ, Dashboard and Settings are not swapped in as pages; each returns early,
            // skipping closeDrawers at the end so a drawer just opened stays open.
            if (page == PageType.FAQ) {
                String anchor = bundle != null ? bundle.getString("Anchor") : null;
                sideMenu.openFaq(anchor);
                return;
            }

            if (page == PageType.Dashboard) {
                // The two drawers are exclusive: the other side is closed first, and the launch is
                // tracked only when this drawer was actually closed.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.START);
                    Analytics.trackAction("dashboard: launch link", "dashboard: launch link");
                }
                return;
            }

            if (page == PageType.Settings) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.openDrawer(Gravity.END);
                    Analytics.trackAction("settings: launch button", "settings: launch button");
                }
                return;
            }

            // Leaving the LongTerm page shows a rating prompt, but only with premium enabled and
            // an active purchase on the subscription info.
            if (currentScreen == PageType.LongTerm) {
                SubscriptionInfo subscriptionInfo = SubscriptionManager.getSubscriptionInfo();
                boolean isPremium = SubscriptionManager.isPremiumEnabled();
                boolean paidUser = (isPremium && subscriptionInfo != null && subscriptionInfo.getPurchase().isActive());

                if (paidUser) {
                    RatingPrompt.show(context); // Show Rating prompt to paid users as they navigate from long term page
                }
            }

            // When the factory returns null, the current page stays and only the drawers are
            // closed.
            PageView newPage = PageFactory.create(page, this);
            if (newPage != null) {
                // Unregister event listeners
                currentPage.setLocationListener((LocationListener) null);
                // The listeners are detached before deactivate and state saving, so the outgoing
                // page no longer reports to this screen.
                currentPage.setDataListener((DataListener) null);
                currentPage.setNavigationListener((PageNavigationListener) null);

                currentPage.deactivate();

                // Save current page's state
                Bundle state = currentPage.saveState();
                if (state != null) {
                    // The state is keyed by the old page type, so currentScreen must still hold it
                    // here; it changes only after this.
                    savedStates.put(buildCacheKey(currentLocation, currentScreen), state);
                } else {
                    savedStates.remove(buildCacheKey(currentLocation, currentScreen));
                }

                // Clean up page
                currentScreen = page;
                sideMenu.setSelectedPage(currentScreen);
                unregisterView(currentPage);
                currentPage = newPage;

                // Load new state
                state = savedStates.get(buildCacheKey(currentLocation, currentScreen));
                // Saved state is merged into the caller's bundle, or into a new one if none was
                // passed, and putAll lets saved values overwrite caller keys: a caller bundle with
                // key A and a saved state with keys A and B gives the page A from the saved state
                // plus B.
                if (state != null) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putAll(state);
                }

                // restoreState gets null when there is neither a caller bundle nor a saved state.
                currentPage.restoreState(bundle);
                currentPage.showLocation(currentLocation);

                // Register event listeners
                currentPage.setLocationListener((LocationListener) this);
                currentPage.setDataListener((DataListener) this);
                currentPage.setNavigationListener((PageNavigationListener) this);

                registerView(currentPage);

                // Assemble & start display
                if (switchIndex == 0) {
                    // The new view is added next to the old one, showNext brings it on screen, and
                    // the old view is removed so the switcher holds one page; switchIndex flips to
                    // pick the insert slot for the next swap.
                    pageSwitcher.addView(currentPage.getView(), 1);
                    pageSwitcher.showNext();
                    pageSwitcher.removeViewAt(0);
                    switchIndex = 1;
                } else {
                    pageSwitcher.addView(currentPage.getView(), 0);
                    pageSwitcher.showNext();
                    pageSwitcher.removeViewAt(1);
                    switchIndex = 0;
                }

                // The ad frame is attached only once and only for pages with a banner;
                // indexOfChild guards against adding a view that already has this parent, which
                // Android rejects.
                if (currentPage.hasAdBanner() && bannerContainer.indexOfChild(adFrame) == -1) {
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FOOTER_BAR_HEIGHT_DP, context.getResources().getDisplayMetrics());
                    FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                    bannerContainer.addView(adFrame, adLayoutParams);
                }
                // Pages without a banner have the frame detached again.
                if (!currentPage.hasAdBanner() && bannerContainer.indexOfChild(adFrame) != -1) {
                    bannerContainer.removeView(adFrame);
                }

                if (currentPage.shouldRefreshAds()) {
                    refreshAds();
                }

            }

        }
        closeDrawers();
    }

    @Override
    public String getScreenName() {
        return MainDrawerScreen.class.getSimpleName();
    }

    @Override
    public void onDataExpired(ExpirableModel model) {
        if (model != null && model.isExpired()) {

        }
    }

    @Override
    public void onLocationSelected(LocationModel newLocation) {
        // Drawers close and the timer stops before switching, so a location picked from a drawer
        // lands on the page with both drawers closed.
        closeDrawers();
        timerRunning = false;
        switchLocation(newLocation);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onLocationChanged(LocationModel newLocation) {
        // With a current location, a new one is taken only when the current one is follow-me and
        // the search code differs, ignoring case; with none, any non-null location is taken.
        if (newLocation != null) {
            if (currentLocation != null) {
                if (currentLocation.isFollowMe() && !newLocation.getSearchcode().equalsIgnoreCase(currentLocation.getSearchcode())) {
                    switchLocation(newLocation);
                }
            } else {
                switchLocation(newLocation);
            }
        } else if (currentLocation == null || currentLocation.isFollowMe()) {
            currentLocation = null;
            newLocation = getCurrentLocation();
            switchLocation(newLocation);
        }

        // The side menu's list is refreshed on every change, whether or not the location switched.
        if (sideMenu != null) {
            sideMenu.refreshLocations();
        }
    }

    @Override
    public void onLocationRemoved(LocationModel removedLocation) {
        if (removedLocation != null) {
            // Only removing the location on screen triggers a switch, to the fallback from
            // getCurrentLocation; if there is none, the removed location stays current.
            if (currentLocation.getSearchcode().equalsIgnoreCase(removedLocation.getSearchcode())) {
                LocationModel currentLoc = getCurrentLocation();
                if (currentLoc != null) {
                    switchLocation(currentLoc);
                }
            }
        }

        if (sideMenu != null) {
            sideMenu.refreshLocations();
        }
    }

    /**
     * Resolves the location to show in priority order: a LocationModel JSON extra on the launch
     * intent, then the follow-me location, then the first entry of the list from appSettings; null
     * if all are absent.
     */
    protected LocationModel getCurrentLocation() {

        LocationModel location = null;
        Intent intent = getIntent();

        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null && extras.containsKey("LocationModel")) {
            String json = extras.getString("LocationModel", null);
            if (json != null) {
                location = JsonUtils.fromJson(json, LocationModel.class);
            }

            // The extra is removed after one read, so later calls, such as on a later resume, fall
            // through to the other sources; a present key with no string gives null without trying
            // them.
            intent.removeExtra("LocationModel");
        } else {
            location = locationSource.getFollowMeLocation();

            if (location == null) {
                List<LocationModel> locations = appSettings.b();
                int numLocations = locations != null ? locations.size() : 0;
                if (numLocations > 0) {
                    location = locations.get(0); // Display first location by default
                }
            }
        }

        return location;
    }

    @Override
    public void onRefresh() {
        // A page refresh request only reloads the ad banner.
        refreshAds();
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open drawer; only with both closed does it act on the page.
        if (drawerLayout.isDrawerOpen(Gravity.START) ||
                drawerLayout.isDrawerOpen(Gravity.END)) {
            closeDrawers();
        } else {
            // Overview posts the press as an ActivityEvent instead of calling the superclass;
            // NewsDetail closes its page, which must implement ClosablePage, and goes to NewsList;
            // any other page returns to Overview.
            if (currentScreen == PageType.Overview) {
                EventBus2.post(new ActivityEvent(this, "BackPressed"));
            } else if (currentScreen == PageType.NewsDetail) {
                ((ClosablePage) currentPage).close();
                navigateTo(PageType.NewsList, null);
            } else {
                navigateTo(PageType.Overview, null);
            }
        }
    }

    // Activity lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The installed version code is stored each time the activity is created, before any other
        // setup.
        updateAppInfo();

        context = this;
        RensavelApplication app = (RensavelApplication) context.getApplicationContext();

        // Initialization
        savedStates = new HashMap<String, Bundle>();
        configuration = app.getConfigurationManager().getConfiguration();
        appSettings = app.getLocationService();

        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        String initialScreen = args != null ? args.getString("RedirectScreen", null) : null;
        // The optional RedirectScreen extra picks the first page; ScreenParser turns it, possibly
        // null, into a page type.
        currentScreen = ScreenParser.parse(initialScreen);
        switchIndex = 0;

        // Fresh start: the first data update is treated as the initial one, the time-spent timer
        // starts now, and the drawers count as closed.
        needsRefresh = true;
        timerRunning = true;
        downloadTime = 0;
        startTime = System.currentTimeMillis();
        drawerClosed = true;

        // Initialize header & components
        locationSource = new LocationSource(this);
        locationSource.setLocationListener((LocationListener) this);
        locationSource.setDataListener((DataListener) this);

        sideMenu = new SideMenuView(this, currentScreen);
        sideMenu.setLocationListener((LocationListener) this);
        sideMenu.setDataListener((DataListener) this);

        headerBar = new FooterView(context, R.layout.control_overview_nav_bar);
        headerBar.setSettingsClickListener(settingsButtonListener);
        headerBar.setOverviewClickListener(overviewButtonListener);

        adFrame = new FrameLayout(context);
        adFrame.setId(R.id.AdFrame);

        // Initialize main container
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        drawerLayout = (DrawerLayout) inflater.inflate(R.layout.main_drawer_layout, null);
        drawerLayout.setDrawerListener(drawerListener);

        // Must run before setContentView below, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Initialize subviews & containers
        mainContainer = (ViewGroup) drawerLayout.findViewById(R.id.MainContainer);
        pageSwitcher = (ViewSwitcher) drawerLayout.findViewById(R.id.PageSwitcher);
        bannerContainer = (ViewGroup) drawerLayout.findViewById(R.id.BannerContainer);
        // The header bar goes into the banner container first, so the ad frame, when added, comes
        // after it.
        bannerContainer.addView(headerBar.getView());

        // Any initial screen for which PageFactory returns null falls back to Overview, and the
        // side menu's selection is corrected to match.
        currentPage = PageFactory.create(currentScreen, this);
        if (currentPage == null) {
            // Dashboard and settings are drawers, opened in onResume
            if (currentScreen == PageType.Dashboard ||
                    currentScreen == PageType.Settings) {
                pendingDrawerScreen = currentScreen;
            }

            currentPage = PageFactory.create(PageType.Overview, this);
            currentScreen = PageType.Overview;
            sideMenu.setSelectedPage(currentScreen);
        }

        // Same 50 dp ad frame setup as in navigateTo, done here for the first page.
        if (currentPage.hasAdBanner()) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FOOTER_BAR_HEIGHT_DP, context.getResources().getDisplayMetrics());
            FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            bannerContainer.addView(adFrame, adLayoutParams);
        }

        currentPage.setLocationListener((LocationListener) this);
        currentPage.setDataListener((DataListener) this);
        currentPage.setNavigationListener((PageNavigationListener) this);

        // The first page takes slot 0, matching the switchIndex of 0 set above.
        pageSwitcher.addView(currentPage.getView(), 0);
        registerView(currentPage);
        pageSwitcher.setBackgroundColor(0xff17426a);

        locationContainer = (ViewGroup) drawerLayout.findViewById(R.id.LocationContainer);
        locationContainer.addView(locationSource.getView());
        locationContainer.setOnClickListener(clickListener);

        menuContainer = (ViewGroup) drawerLayout.findViewById(R.id.MenuContainer);
        menuContainer.addView(sideMenu.getView());
        menuContainer.setOnClickListener(clickListener);

        setContentView(drawerLayout, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        registerView(locationSource);
        registerView(sideMenu);

        adManager = AdManager.getInstance(context);
        // The superclass onCreate runs last, after every field and view above is set.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad in adFrame and disconnects the indexing client if switchLocation ever
        // built one.
        adManager.destroy(this, adFrame.getId());
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Ad and app-event tracking are paused here and resumed in onResume.
        adManager.pause(this, adFrame.getId());

        AppEventsLogger.deactivateApp(MainDrawerScreen.this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppEventsLogger.activateApp(MainDrawerScreen.this);

        adManager.resume(this, adFrame.getId());

        // Without a location, one is resolved and selected; the timer is restarted afterwards
        // because onLocationSelected stops it.
        if (currentLocation == null) {
            LocationModel loc = getCurrentLocation();
            onLocationSelected(loc);
            timerRunning = true;
        } else if (currentLocation.isFollowMe()) {
            LocationModel loc = locationSource.getFollowMeLocation();

            if (loc == null) {
                loc = getCurrentLocation();
                onLocationSelected(loc);
            } else {
                if (!loc.getSearchcode().equalsIgnoreCase(currentLocation.getSearchcode())) {
                    onLocationSelected(loc);
                } else {
                    refreshAds();
                }
            }
        } else {
            refreshAds();
        }

        // The drawer asked for at launch opens on the first resume only, since the field is
        // cleared right after.
        if (pendingDrawerScreen == PageType.Dashboard) {
            if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.openDrawer(Gravity.START);
            }
        } else if (pendingDrawerScreen == PageType.Settings) {
            if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.openDrawer(Gravity.END);
            }
        }
        pendingDrawerScreen = null;
    }

    @Override
    protected void onUserLeaveHint() {
        // Leaving by user choice reports time spent, unless navigation or an activity launch has
        // already stopped the timer.
        trackTimeSpent();
        super.onUserLeaveHint();
    }

    @Override
    public void startActivity(Intent intent) {
        // Launching another activity stops the timer, so any later trackTimeSpent call reports
        // nothing.
        timerRunning = false;
        super.startActivity(intent);
    }
}

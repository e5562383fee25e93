/*
 * Shows the watch's weather screens in a two-dimensional pager. onCreate asks WatchIntentService
 * for fresh data, starts a 2-second timeout message and waits for the watch layout to inflate;
 * only then does setUpPager attach the adapter with a loading page. Each WearModel event delivered
 * on the EventBus, while the activity is between onResume and onPause, triggers updateUi. updateUi
 * reads the saved model from ModelStore and rebuilds the pages on the UI thread. With location
 * data it shows the main weather page, one page per warning and the current weather page;
 * otherwise it shows a no-data page. Page selections are forwarded to PageSyncController.
 */
package com.rensavel.WeatherEyeAndroid.wear.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.GridViewPager;
import android.support.wearable.view.WatchViewStub;
import android.view.View;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.storage.ModelStore;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearCurrentWeatherModel;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearLocationModel;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearModel;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearWarningModel;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearWarningsModel;
import com.rensavel.WeatherEyeAndroid.wear.tracking.PlaceTrackingEvent;
import com.rensavel.WeatherEyeAndroid.wear.tracking.WearConfig;
import com.rensavel.WeatherEyeAndroid.wear.tracking.WearNavigator;
import com.rensavel.WeatherEyeAndroid.wear.service.WatchIntentService;
import com.rensavel.WeatherEyeAndroid.wear.ui.CurrentWeatherPage;
import com.rensavel.WeatherEyeAndroid.wear.ui.LoadingPage;
import com.rensavel.WeatherEyeAndroid.wear.ui.MainWeatherPage;
import com.rensavel.WeatherEyeAndroid.wear.ui.NoDataPage;
import com.rensavel.WeatherEyeAndroid.wear.ui.PageAdapter;
import com.rensavel.WeatherEyeAndroid.wear.ui.PageType;
import com.rensavel.WeatherEyeAndroid.wear.ui.WarningPage;
import com.rensavel.WeatherEyeAndroid.wear.ui.WearPageListener;
import com.rensavel.WeatherEyeAndroid.wear.ui.WearPagesAdapter;
import com.rensavel.WeatherEyeAndroid.wear.ui.WearablePager;

import de.greenrobot.event.EventBus;

public class WearActivity extends Activity implements WearNavigator, WearPageListener {

    private static final String logTag = WearActivity.class.getSimpleName();

    /**
     * The same message code 0 is posted delayed in onCreate and removed in onEvent.
     */
    protected final Handler timeoutHandler = new TimeoutHandler(this);

    // pager stuff
    protected WearablePager pager;
    PageAdapter<View> pagerAdapter;
    protected MainWeatherPage mainWeatherPage;
    protected CurrentWeatherPage currentWeatherPage;
    protected LoadingPage loadingPage;
    protected NoDataPage noDataPage;
    /**
     * Set only by setUpPager, which runs from the layout-inflated callback; onResume checks it so
     * updateUi is not called before the pager and adapter are attached.
     */
    private boolean pagerReady;

    // core stuff
    ModelStore<WearModel> modelStore;

    // tracking stuff
    WearConfig tracker;
    /**
     * Receives every page selection reported by the pager's listener, together with the adapter it
     * was built with.
     */
    PageSyncController pageSyncController;
    /**
     * Set in onCreate and cleared once the main weather page has been tracked, so tracking is sent
     * at most once per activity instance.
     */
    boolean trackPending;

    /**
     * Can be called from the EventBus thread or onResume, so all pager and page work is posted to
     * the UI thread. Each call rebuilds the page set from whatever model is currently stored.
     */
    final void updateUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read from the store rather than from the event, so onResume can redraw without
                // an event; a null model is handled as no data.
                WearModel wearModel = modelStore.get();

                // remove loading page
                if (pagerAdapter.hasPage(PageType.LOADING, 0)) {
                    // The loading page disappears on the first update whether or not data arrived.
                    pagerAdapter.removePage(PageType.LOADING);
                }

                // show current location and weather data or no data page
                if (wearModel != null && wearModel.wearLocationModel != null) {
                    if (mainWeatherPage == null) {
                        // track the main weather page once, as soon as the place code is known
                        WearCurrentWeatherModel currentWeatherModel = wearModel.wearCurrentWeatherModel;
                        // This check only runs while mainWeatherPage is null, and the page is
                        // created right below. So tracking depends on the place code being present
                        // in the first update that has a location.
                        if (trackPending && currentWeatherModel != null && currentWeatherModel.placeCode != null) {
                            // The place event uses the lower-cased place code, while the analytics
                            // fields below keep the code as received.
                            tracker.post(new PlaceTrackingEvent(PageType.MAIN_WEATHER.getEventType(), currentWeatherModel.placeCode.toLowerCase()));
                            tracker.track(new AnalyticsEvent()
                                .put("PageName", "watch: mainWeather: " + currentWeatherModel.placeCode)
                                .put("Product", "watch")
                                .put("SubProduct", "mainWeather")
                                .put("watchPlaceCode", currentWeatherModel.placeCode)
                            );
                            trackPending = false;
                        }

                        mainWeatherPage = new MainWeatherPage(WearActivity.this);
                        mainWeatherPage.setTrackingListener(tracker);
                        mainWeatherPage.setWarningBarClickListener(WearActivity.this);
                        mainWeatherPage.setOpenOnPhoneListener(WearActivity.this);
                    }

                    if (currentWeatherPage == null) {
                        currentWeatherPage = new CurrentWeatherPage(WearActivity.this, tracker, WearActivity.this);
                    }

                    // init page (first time)
                    if (!pagerAdapter.hasPage(PageType.MAIN_WEATHER, 0)) {
                        pagerAdapter.clearPages();
                        pagerAdapter.addPage(PageType.MAIN_WEATHER, mainWeatherPage);
                        pagerAdapter.addPage(PageType.CURRENT_WEATHER, currentWeatherPage.getView());
                    }

                    // update location, weather and page
                    mainWeatherPage.update(wearModel.wearLocationModel, wearModel.wearCurrentWeatherModel, wearModel.wearPssModel, wearModel.wearWarningsModel);

                    // update the warnings pages
                    pagerAdapter.removePage(PageType.WARNING);
                    WearLocationModel wearLocationModel = wearModel.wearLocationModel;
                    WearWarningsModel wearWarningsModel = wearModel.wearWarningsModel;

                    // A null warnings model counts as zero warnings, which leaves only the main
                    // and current pages.
                    int warningCount = wearWarningsModel != null ? wearWarningsModel.warningViewModels.size() : 0;
                    for (int i=0; i<warningCount; i++) {
                        WearWarningModel warningModel = wearWarningsModel.warningViewModels.get(i);
                        WarningPage warningPage = new WarningPage(WearActivity.this, tracker, WearActivity.this);
                        warningPage.update(wearLocationModel, warningModel);
                        // Index i+1 keeps warnings right after the main page at index 0; with two
                        // warnings the order becomes main, warning, warning, current.
                        pagerAdapter.insertPage(i+1, PageType.WARNING, warningPage.getView());
                    }
                } else {
                    if (noDataPage == null) {
                        noDataPage = new NoDataPage(WearActivity.this, tracker, WearActivity.this);
                    }
                    // The no-data page replaces the other pages only once; later no-data updates
                    // leave the pages untouched.
                    if (!pagerAdapter.hasPage(PageType.NO_DATA, 0)) {
                        pagerAdapter.clearPages();
                        pagerAdapter.addPage(PageType.NO_DATA, noDataPage.getView());
                    }
                }

                // After the page set changes, the dots indicator is re-synced to the current item,
                // with y passed as row and x as column.
                pager.notifyDataChanged();
                Point point = pager.getPager().getCurrentItem();
                pager.getDotsPageIndicator().onPageSelected(point.y, point.x);
            }
        });
    }

    /**
     * Runs once, from the layout callback; until the first updateUi the loading page is the only
     * page.
     */
    protected void setUpPager() {
        pagerReady = true;
        loadingPage = new LoadingPage(this);
        pagerAdapter.addPage(PageType.LOADING, loadingPage.getView());
        pager.setPagerAdapter(pagerAdapter.getAdapter());
    }

    @Override
    public void openApp(Context context) {
        // The confirmation animation plays on the watch, while the service separately sends the
        // open_app message to the phone.
        Intent openIntent = new Intent(context, ConfirmationActivity.class);
        openIntent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE,
                ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(openIntent);

        Intent openAppIntent = new Intent(context, WatchIntentService.class);
        openAppIntent.setAction("WatchIntentService_open_app");
        context.startService(openAppIntent);
    }

    @Override
    public void showFirstPage() {
        // Moves to row 0, column 1 with smooth scrolling.
        pager.getPager().setCurrentItem(0, 1, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create model store
        modelStore = new ModelStore<>(this, WearModel.class);

        // inflate view and set up pager adapter
        setContentView(R.layout.wear_main_layout);
        WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        pagerAdapter = new WearPagesAdapter(this);

        // Must exist before the layout callback, because the page-change listener forwards to it.
        pageSyncController = new PageSyncController(this, pagerAdapter);

        // set up pager
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                pager = (WearablePager) stub.findViewById(R.id.wearable_pager);
                if (pager != null) {
                    pager.setOnPageChangeListener(new GridViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int v1, int v2, float v3, float v4, int v5, int v6) {
                            // not used
                        }

                        @Override
                        public void onPageSelected(int vertical, int horizontal) {
                            pageSyncController.onPageSelected(vertical, horizontal);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i1) {
                            // not used
                        }
                    });
                }
                setUpPager();
            }
        });

        // ask the phone for data and start the data timeout
        Intent requestIntent = new Intent(this, WatchIntentService.class);
        requestIntent.setAction("WatchIntentService_request_data");
        startService(requestIntent);
        // Message 0 fires after 2000 ms unless a WearModel event arrives first and onEvent removes
        // it.
        timeoutHandler.sendEmptyMessageDelayed(0, 2000L);

        tracker = new WearConfig(this);
        trackPending = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events posted while paused are not received. onResume therefore redraws from the stored
        // model, but only once the pager is attached and the first update has removed the loading
        // page.
        EventBus.getDefault().register(this);
        // refresh the pages unless still waiting for the first data
        if (pagerReady && !pagerAdapter.hasPage(PageType.LOADING, 0)) {
            updateUi();
        }
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onEvent(WearModel wearModel) {
        // The event object itself is not used. updateUi reads the store, which WearListenerService
        // saves to before posting.
        updateUi();
        // Cancels the pending timeout; removing an already-fired message does nothing.
        timeoutHandler.removeMessages(0);
    }
}

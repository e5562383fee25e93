/*
 * Lists the warnings for a location passed as JSON in the intent and hands a tapped item off as a
 * ScreenEvent carrying its index and the location. onCreate reads the location, builds the header,
 * list and footer views into a WarningListLayout, registers this activity as the list's listener
 * and starts a load. onResume calls refreshAlerts, which reloads the warnings, loads the ad and
 * sends list analytics on every call. Load results go through warningsCallback straight into the
 * list view. Back navigation is posted to EventBus2 as "BackPressed", and close() finishes the
 * activity.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.util.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.event.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.event.ScreenEvent;
import com.rensavel.WeatherEyeAndroid.core.log.Logger;
import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsPageName;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.data.WarningsModel;
import com.rensavel.WeatherEyeAndroid.core.service.BaseResultCallback;
import com.rensavel.WeatherEyeAndroid.core.service.ResultCallback;
import com.rensavel.WeatherEyeAndroid.core.service.ServiceException;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.WeatherEyeAndroid.phone.ads.AdManager;
import com.rensavel.WeatherEyeAndroid.phone.ads.AdSection;
import com.rensavel.WeatherEyeAndroid.phone.service.WarningsLoader;
import com.rensavel.WeatherEyeAndroid.phone.ui.FooterView;
import com.rensavel.WeatherEyeAndroid.phone.ui.HeaderView;
import com.rensavel.WeatherEyeAndroid.phone.ui.WarningListContract;
import com.rensavel.WeatherEyeAndroid.phone.ui.WarningListLayout;
import com.rensavel.WeatherEyeAndroid.phone.ui.WarningListView;

public class WarningListScreen extends RensavelActivity implements ActivityHost, WarningListContract {

    /**
     * The field initializer runs at construction, so this is the activity itself.
     */
    Context context = this;
    WarningListLayout layout;
    HeaderView headerView;
    FooterView footerView;
    WarningListView listView;

    WarningsLoader warningsLoader;
    AdManager adManager;

    LocationModel location;
    IConfiguration configuration;

    /**
     * onResult casts each result to WarningsModel and forwards it to onWarningsLoaded.
     */
    private ResultCallback<WarningsModel> warningsCallback = new BaseResultCallback(this) {
        public void onWarningsLoaded(WarningsModel data) {
            // Each result replaces the list view's warnings.
            listView.setWarnings(data.getWarnings());
        }

        @Override
        public void onError(final ServiceException ex) {
            // Errors are only logged; the list keeps its previous contents.
            if (ex != null) {
                Logger.getInstance().error("WarningListScreen", ex.getMessage());
            }
        }

        @Override
        public void onResult(Object result) {
            onWarningsLoaded((WarningsModel) result);
        }
    };

    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    private void setupHeader() {
        headerView.setTitle(R.string.warning_headerTitle);
        headerView.setActionVisibility(View.GONE);
        headerView.setIcon(R.drawable.back_icon);
        footerView.setVisibility(View.GONE);
    }

    private void bindListeners() {
        // The header's back icon behaves like the system back key and posts "BackPressed".
        headerView.setOnIconClickListener(backListener);
        // Makes this activity receive openWarning calls through WarningListContract when an item
        // is tapped.
        listView.setListener(this);
    }

    /**
     * Requires a non-null location. Unlike the detail screen, the ad and both analytics calls run
     * on every call, so every resume reloads the ad and reports the page again.
     */
    protected void refreshAlerts() {
        this.footerView.setLocation(location.getName(), location.getPostalCode(), location.isPointcast(), location.isFollowMe());
        warningsLoader.load(location, warningsCallback);

        adManager.loadAd(this, location, layout.getAdViewLayoutID(), AdSection.Alerts, null, true);
        Analytics.trackPage(new AnalyticsEvent()
            .put("Location", location)
            .put("PageName", "alerts: list: " + location.getPlaceCode())
            .put("Product", "Alerts")
            .put("SubProduct", "Alerts: List")
            .put("Channel", "Alerts"));
        Analytics.trackScreen(new AnalyticsEvent()
            .put("Location", location)
            .put("PageName", AnalyticsPageName.build(location, "alerts", "index", false))
            .put("Product", "alerts")
            .put("SubProduct", "index"));
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back key posts an event instead of finishing the activity.
        EventBus2.post(new ScreenEvent(this, "BackPressed"));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void restoreState(Bundle extras) {}

    @Override
    public void openWarning(int index) {
        // "ItemIndex" and "LocationModel" are the keys WarningDetailScreen.onCreate reads, so the
        // names must match there.
        Bundle bundle = new Bundle();
        bundle.putInt("ItemIndex", index);
        // Without a location the key is left out, and the detail screen then loads no warnings.
        if (location != null) {
            bundle.putString("LocationModel", JsonUtils.toJson(location));
        }
        ScreenEvent event = new ScreenEvent(this, "WarningItemClicked");
        event.setExtras(bundle);
        // The activity does not start the detail screen itself; it only posts "WarningItemClicked"
        // with these extras.
        EventBus2.post(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        configuration = ((RensavelApplication) getApplicationContext()).getConfigurationManager().getConfiguration();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String locationText = extras.getString("LocationModel");
            location = locationText != null ? JsonUtils.fromJson(locationText, LocationModel.class) : null;
        }

        headerView = new HeaderView(context, R.layout.common_header);
        footerView = new FooterView(context, R.layout.common_footer);
        listView = new WarningListView(context, R.layout.warning_list, R.layout.warning_list_item);
        layout = new WarningListLayout(context, headerView.getView(), listView.getView(), footerView.getView(), new FrameLayout(context));

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is added to fill the window in both directions.
        setContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , RelativeLayout.LayoutParams.MATCH_PARENT));
        bindListeners();
        setupHeader();

        RensavelApplication app = (RensavelApplication) getApplicationContext();
        warningsLoader = new WarningsLoader(app);
        // Without a location the list stays empty; with one, first start loads in both onCreate
        // and onResume.
        if (location != null) {
            warningsLoader.load(location, warningsCallback);
        }
        adManager = AdManager.getInstance(context);

        includePresenter(headerView);
        includePresenter(footerView);
        includePresenter(listView);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The ad follows the activity lifecycle through destroy, pause and resume, using the
        // layout's ad view id.
        adManager.destroyAd(this, layout.getAdViewLayoutID());
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        adManager.pauseAd(this, layout.getAdViewLayoutID());
        super.onPause();
        onScreenPaused();
    }

    private void onScreenPaused() {

    }

    @Override
    protected void onResume() {
        adManager.resumeAd(this, layout.getAdViewLayoutID());
        if (location != null) {
            refreshAlerts();
        }
        super.onResume();
    }

    @Override
    public String getScreenName() {
        // Returns the simple class name, "WarningListScreen".
        return WarningListScreen.class.getSimpleName();
    }

    @Override
    public Context getContext() {
        return context;
    }
}

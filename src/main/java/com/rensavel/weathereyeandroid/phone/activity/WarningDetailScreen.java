/*
 * Shows one weather warning at a time for a location passed as JSON in the launching intent, with
 * previous/next paging and text-size controls. onCreate reads the starting index and location,
 * builds the header, footer, detail and body views into one layout, wires the click listeners and
 * asks WarningsLoader for the warnings. onResume asks again through refreshAlerts. Each result
 * lands in warningsCallback, which clamps index to the list and calls showWarning. The paging
 * listeners and showWarning share index, warnings and loadedId; back and close are posted to
 * EventBus2 as ScreenEvents, and close() finishes the activity.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.event.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.event.ScreenEvent;
import com.rensavel.WeatherEyeAndroid.core.util.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.log.Logger;
import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsPageName;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.data.WarningModel;
import com.rensavel.WeatherEyeAndroid.core.model.data.WarningsModel;
import com.rensavel.WeatherEyeAndroid.core.service.BaseResultCallback;
import com.rensavel.WeatherEyeAndroid.core.service.ResultCallback;
import com.rensavel.WeatherEyeAndroid.core.service.ServiceException;
import com.rensavel.WeatherEyeAndroid.phone.ads.AdManager;
import com.rensavel.WeatherEyeAndroid.phone.ads.AdSection;
import com.rensavel.WeatherEyeAndroid.phone.service.WarningsLoader;
import com.rensavel.WeatherEyeAndroid.phone.ui.FooterView;
import com.rensavel.WeatherEyeAndroid.phone.ui.HeaderView;
import com.rensavel.WeatherEyeAndroid.phone.ui.WarningBodyView;
import com.rensavel.WeatherEyeAndroid.phone.ui.WarningDetailLayout;
import com.rensavel.WeatherEyeAndroid.phone.ui.WarningDetailView;

import java.util.List;

public class WarningDetailScreen extends RensavelActivity implements ActivityHost {

    /**
     * The field initializer runs at construction, so this is the activity itself; every view and
     * the ad manager receive it.
     */
    private Context context = this;

    private WarningDetailLayout layout;
    WarningDetailView detailView;
    private HeaderView headerView;
    private FooterView footerView;
    WarningBodyView bodyView;

    private WarningsLoader warningsLoader;
    private AdManager adManager;

    /**
     * Null until the first non-null result arrives; every count computation treats null as zero
     * warnings.
     */
    List<WarningModel> warnings;
    private LocationModel location;

    /**
     * Position of the shown warning in warnings, taken from the "ItemIndex" extra, moved by paging
     * and reset to 0 when a load leaves it out of range.
     */
    int index;

    /**
     * Id of the warning for which the ad and analytics last ran, used by showWarning to skip
     * repeats.
     */
    private String loadedId;
    int textSize;

    /**
     * onResult casts each result to WarningsModel and forwards it to onWarningsLoaded.
     */
    private ResultCallback<WarningsModel> warningsCallback = new BaseResultCallback(this) {
        public void onWarningsLoaded(WarningsModel data) {

            // A null result keeps the previously loaded list instead of clearing it.
            if (data != null) {
                warnings = data.getWarnings();
            }

            int count = warnings != null ? warnings.size() : 0;
            // Example: index 3 with 2 warnings gives 3 > 1, so index becomes 0. With no warnings
            // count - 1 is -1, so index is reset to 0 and showWarning clears the body.
            if (index > count - 1) {
                index = 0;
            }
            showWarning();
            detailView.setPagePosition(count, index);
        }

        @Override
        public void onError(final ServiceException ex) {
            // Errors are only logged; the screen keeps whatever it last showed.
            if (ex != null) {
                Logger.getInstance().error("WarningDetailScreen", ex.getMessage());
            }
        }

        @Override
        public void onResult(Object result) {
            onWarningsLoaded((WarningsModel) result);
        }
    };

    // Text size moves in steps of 2 between 14 and 24
    private View.OnClickListener increaseTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Example: at 22 the check 24 <= 24 passes and the size becomes 24; at 24 the check 26
            // <= 24 fails and nothing changes.
            if (textSize + 2 <= 24) {
                textSize += 2;
                ((TextView) bodyView.getTitleView()).setTextSize(textSize);
                ((TextView) bodyView.getDescriptionView()).setTextSize(textSize);
            }
            // Runs even when the size did not change, passing the current size, the maximum 24 and
            // the minimum 14.
            detailView.updateTextSizeControls(textSize, 24, 14);
        }
    };

    private View.OnClickListener decreaseTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Example: at 16 the size drops to 14; at 14 the check 12 >= 14 fails and the size
            // stays.
            if (textSize - 2 >= 14) {
                textSize -= 2;
                ((TextView) bodyView.getTitleView()).setTextSize(textSize);
                ((TextView) bodyView.getDescriptionView()).setTextSize(textSize);
            }
            detailView.updateTextSizeControls(textSize, 24, 14);
        }
    };

    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Routes through onBackPressed, so this button posts "BackPressed" instead of
            // finishing the activity.
            onBackPressed();
        }
    };

    private View.OnClickListener previousListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stops at the first warning; paging does not wrap around.
            if (index > 0) {
                index--;
                showWarning();
                int count = warnings != null ? warnings.size() : 0;
                detailView.setPagePosition(count, index);
            }
        }
    };

    private View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int count = warnings != null ? warnings.size() : 0;
            // Example: with 3 warnings and index 2, 2 < 2 fails, so the last warning stays shown.
            if (index < count - 1) {
                index++;
                showWarning();
                detailView.setPagePosition(count, index);
            }
        }
    };

    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Posts "WarningDetailClosed", a separate event from "BackPressed"; the activity does
            // not finish itself here.
            EventBus2.post(new ScreenEvent(WarningDetailScreen.this, "WarningDetailClosed"));
        }
    };

    /**
     * Expects index to lie in 0..count-1 whenever the list is non-empty, because
     * warnings.get(index) is used unchecked.
     */
    final void showWarning() {
        WarningModel warning;
        String id;
        int count = warnings != null ? warnings.size() : 0;

        if (count > 0) {
            warning = warnings.get(index);
            id = warning.getId();
            bodyView.setWarning(warning);

            // Reload the ad and report analytics only when another warning is shown
            if (loadedId == null || id == null || !loadedId.equalsIgnoreCase(id)) {
                // The match ignores case, and a null id on either side counts as a new warning. A
                // refresh on resume that lands on the same id therefore reloads neither the ad nor
                // analytics.
                loadedId = id;
                // Warnings are only loaded when location is non-null, so location can be
                // dereferenced here.
                adManager.loadAd(this, location, layout.getAdViewLayoutID(), AdSection.Alerts, null, true);
                Analytics.trackPage(new AnalyticsEvent()
                    .put("Location", location)
                    .put("PageName", "alerts: detail: " + location.getPlaceCode())
                    .put("Product", "Alerts")
                    .put("SubProduct", "Alerts: Detail")
                    .put("Channel", "Alerts"));
                Analytics.trackScreen(new AnalyticsEvent()
                    .put("Location", location)
                    .put("Warning", warning)
                    .put("PageName", AnalyticsPageName.build(location, "alerts", "details", false))
                    .put("Product", "alerts")
                    .put("SubProduct", "details"));
            }
        } else {
            // With no warnings the body is cleared; the cast picks the setWarning overload taking
            // a WarningModel.
            bodyView.setWarning((WarningModel) null);
        }
    }

    private void setupHeader() {
        headerView.setTitle(R.string.warning_headerTitle);
        headerView.setActionVisibility(View.GONE);
        headerView.setIcon(R.drawable.back_icon);
        footerView.setVisibility(View.GONE);
    }

    /**
     * Needs headerView and detailView to exist, so onCreate calls it after creating the views.
     */
    private void bindListeners() {
        headerView.setOnIconClickListener(closeListener);
        detailView.setOnNextClickListener(nextListener);
        detailView.setOnPreviousClickListener(previousListener);
        detailView.setOnBackClickListener(backListener);
        detailView.setOnIncreaseTextClickListener(increaseTextListener);
        detailView.setOnDecreaseTextClickListener(decreaseTextListener);
    }

    /**
     * Updates the footer's location label, then reloads the warnings into warningsCallback;
     * location must be non-null.
     */
    public void refreshAlerts() {
        this.footerView.setLocation(location.getName(), location.getPostalCode(), location.isPointcast(), location.isFollowMe());
        warningsLoader.load(location, warningsCallback);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system back key posts a "BackPressed" event instead of
        // finishing the activity.
        EventBus2.post(new ScreenEvent(this, "BackPressed"));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void restoreState(Bundle extras) {
        // Reapplies the saved index to the loaded list and redisplays it; if nothing is loaded
        // yet, showWarning just clears the body.
        if (extras != null) {
            index = extras.getInt("ItemIndex", 0);
            showWarning();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            index = extras.getInt("ItemIndex", 0);
            String locationText = extras.getString("LocationModel");
            location = locationText != null ? JsonUtils.fromJson(locationText, LocationModel.class) : null;
        }

        headerView = new HeaderView(context, R.layout.common_header);
        footerView = new FooterView(context, R.layout.common_footer);
        detailView = new WarningDetailView(context, R.layout.warning_detail);
        bodyView = new WarningBodyView(context, R.layout.alert_body);
        // Starting size, inside the 14 to 24 range the text listeners keep.
        textSize = 16;

        layout = new WarningDetailLayout(context, detailView.getView(), headerView.getView(), bodyView.getView(), footerView.getView(), new FrameLayout(context));


        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        bindListeners();
        setupHeader();

        // Null makes the first warning shown always load the ad and send analytics.
        loadedId = null;

        RensavelApplication app = (RensavelApplication) getApplicationContext();
        warningsLoader = new WarningsLoader(app);
        // Without a location nothing is loaded and the body stays empty.
        if (location != null) {
            warningsLoader.load(location, warningsCallback);
        }

        adManager = AdManager.getInstance(context);

        includePresenter(headerView);
        includePresenter(footerView);
        includePresenter(detailView);
        includePresenter(bodyView);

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
        // On first start both onCreate and onResume request the warnings when a location is
        // present.
        if (location != null) {
            refreshAlerts();
        }
        super.onResume();
    }

    @Override
    public String getScreenName() {
        // Returns the simple class name, "WarningDetailScreen".
        return WarningDetailScreen.class.getSimpleName();
    }

    @Override
    public Context getContext() {
        return context;
    }
}

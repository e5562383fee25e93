/*
 * Full-screen activity that offers notifications and is configured by intent extras. The screen
 * type decides which buttons appear and how close, back, defer and accept respond. Deferring
 * disables all buttons, shows a long full-screen reminder toast and exits only after the toast
 * view is gone. Accepting either enables notifications and exits, or, for GetStartedLater with the
 * API available, logs a page view and posts a NotificationsClicked event. Most exits go through
 * finishOrRedirect, which either finishes the activity or, when it was opened from the splash
 * flow, posts an event carrying the location and redirect extras.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.analytics.AnalyticsData;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.event.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.event.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.phone.notification.NotificationHelper;
import com.rensavel.WeatherEyeAndroid.phone.notification.WelcomeScreenType;
import com.rensavel.WeatherEyeAndroid.phone.ui.TextViewEx;

public class CnpNotificationsWelcomeScreen extends RensavelActivity implements ActivityHost {

    private ImageButton closeButton;
    private View buttonBar;
    private TextViewEx primaryButton;
    private TextViewEx secondaryButton;

    /**
     * Set once in onCreate from the extras. It is Unknown when no extras were passed, and Unknown
     * behaves like NoButtons everywhere.
     */
    WelcomeScreenType welcomeType;
    /**
     * Set by showDeferToast so that onBackPressed ignores repeated back presses while the reminder
     * is pending.
     */
    private boolean deferToastShown;
    /**
     * When true, exits post an event for the splash flow instead of finishing this activity
     * directly.
     */
    private boolean addLocationFromSplash;
    /**
     * Read from the extras. It stays null when the extras are missing or lack it, and the page
     * view in acceptListener is then skipped.
     */
    LocationModel activeLocation;

    private View.OnClickListener closeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Screens without buttons exit right away. Button screens treat close like a defer, so
            // the reminder toast shows before the exit.
            if (welcomeType == WelcomeScreenType.NoButtons
                    || welcomeType == WelcomeScreenType.Unknown) {
                finishOrRedirect();
            } else {
                disableButtons();
                showDeferToast();
            }
        }
    };

    /**
     * Bound to the primary button (Not Now or Do It Later). It defers like close does, but also
     * tracks its own analytics event.
     */
    private View.OnClickListener deferListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            disableButtons();
            Analytics.trackEvent("consumer notifications: cnp: welcome_defer",
                    "consumer notifications: cnp: welcome_defer");
            showDeferToast();
        }
    };

    /**
     * Bound to the secondary button (OK or Get Started).
     */
    private View.OnClickListener acceptListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            disableButtons();
            Analytics.trackEvent("consumer notifications: cnp: welcome_accept",
                    "consumer notifications: cnp: welcome_accept");
            if (welcomeType == WelcomeScreenType.OKNotNow) {
                // The enable call is posted to run after this click handler returns, so
                // finishOrRedirect below starts first. The activity context is captured for the
                // runnable.
                final Context c = getScreenContext();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        NotificationHelper.enableNotifications(c, null, true, true);
                    }
                });
                finishOrRedirect();
            } else { // WelcomeScreenType.GetStartedLater
                RensavelApplication app = (RensavelApplication) getApplicationContext();
                // When the API is unavailable, accepting simply exits, like a plain close.
                if (app.getCnpApi().isAvailable()) {
                    if (activeLocation != null) {
                        Analytics.trackPageView(new AnalyticsData().put(
                                "Location", activeLocation)
                                .put("Product", "cnp")
                                .put("SubProduct", "cnp: notifications")
                                .put("PageName", "cnp: notifications_welcome"));
                    }
                    // This path neither finishes nor redirects here; it only posts the event.
                    EventBus2.post(new AnalyticsEvent(
                            CnpNotificationsWelcomeScreen.this, "NotificationsClicked"));
                } else {
                    finishOrRedirect();
                }
            }
        }

    };

    @Override
    public String getScreenName() {
        return CnpNotificationsWelcomeScreen.class.getSimpleName();
    }

    @Override
    public Context getScreenContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.cnp_notifications_welcome_activity);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // A missing type falls back to 0, which WelcomeScreenType.fromValue turns into a type.
            welcomeType = WelcomeScreenType.fromValue(extras.getInt(
                    "CnpNotificationsWelcomeScreenType", 0));
            addLocationFromSplash = extras
                    .getBoolean("AddLocationFromSplashScreen", false);
            activeLocation = (LocationModel) extras
                    .getSerializable("ActiveLocation");
        } else {
            welcomeType = WelcomeScreenType.Unknown;
            addLocationFromSplash = false;
        }
        deferToastShown = false;
        setupViews();
        // Called after the views are set up, on every creation of this screen.
        NotificationHelper.onWelcomeScreenShown(getScreenContext());

        // Fades in on entry; closeScreen uses the opposite pair on exit.
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        if (welcomeType == WelcomeScreenType.NoButtons
                || welcomeType == WelcomeScreenType.Unknown) {
            finishOrRedirect();
        } else {
            // After the first defer, further back presses do nothing until the toast timer exits.
            if (!deferToastShown) {
                disableButtons();
                showDeferToast();
            }
        }
    }

    private void setupViews() {
        TextViewEx landingTitle = (TextViewEx) findViewById(R.id.landing_title);
        landingTitle.setText(R.string.CnpWelcomeTitle);

        closeButton = (ImageButton) findViewById(R.id.button_close);

        buttonBar = findViewById(R.id.buttons_bar);
        primaryButton = (TextViewEx) findViewById(R.id.button_primary);
        secondaryButton = (TextViewEx) findViewById(R.id.button_secondary);

        // Only OKNotNow and GetStartedLater get labelled buttons. Any other type hides the whole
        // button bar, while the close button stays visible.
        switch (welcomeType) {
            case OKNotNow:
                primaryButton.setText(R.string.CnpNotificationsNotNowButton);
                secondaryButton.setText(android.R.string.ok);
                break;
            case GetStartedLater:
                primaryButton.setText(R.string.CnpNotificationsDoItLaterButton);
                secondaryButton.setText(R.string.CnpNotificationsGetStartedButton);
                break;
            default: // No buttons
                buttonBar.setVisibility(View.GONE);
                break;
        }

        bindClickListeners();
    }

    /**
     * Blocks a second defer or accept while an exit is pending.
     */
    final void disableButtons() {
        closeButton.setEnabled(false);
        primaryButton.setEnabled(false);
        secondaryButton.setEnabled(false);
    }

    final void showDeferToast() {
        deferToastShown = true;

        LayoutInflater inflater =
                (LayoutInflater) getScreenContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast, null);
        ((TextViewEx) view.findViewById(R.id.toast_text)).setText(R.string.CnpNotificationsGetStartedReminder);

        Toast toast = new Toast(getScreenContext().getApplicationContext());
        // FILL gravity with zero offsets stretches the toast across the screen.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();

        // Finish or redirect once the toast is no longer shown
        final View v = view;
        final Handler handler = new Handler();
        // Polls every 1000 ms. While the toast view is still shown, the runnable reposts itself;
        // once it is hidden, it exits. The exit therefore follows at most about one second after
        // the toast disappears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (v.isShown()) {
                    handler.postDelayed(this, 1000);
                } else {
                    finishOrRedirect();
                }
            }
        }, 1000);
    }

    final void finishOrRedirect() {
        // From the splash flow the activity is not finished here. The event carries the
        // LocationModel and RedirectScreen strings from the original intent, and each is null when
        // absent.
        if (addLocationFromSplash) {
            AnalyticsEvent ae = new AnalyticsEvent(
                    CnpNotificationsWelcomeScreen.this,
                    "CnpNotificationsWelcomeClosed");

            Bundle bundle = getIntent().getExtras();

            Bundle extra = new Bundle();
            // When the intent has no extras, an empty bundle is still attached to the event.
            if (bundle != null) {
                extra.putString("LocationModel",
                        bundle.getString("LocationModel", null));
                extra.putString("RedirectScreen",
                        bundle.getString("RedirectScreen", null));
            }
            ae.setExtras(extra);

            EventBus2.post(ae);
        } else {
            closeScreen();
        }
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(closeListener);

        // Close is always bound. The primary and secondary buttons get listeners only on screens
        // that are not NoButtons or Unknown.
        if (welcomeType != WelcomeScreenType.NoButtons && welcomeType != WelcomeScreenType.Unknown) {
            primaryButton.setOnClickListener(deferListener);
            secondaryButton.setOnClickListener(acceptListener);
        }
    }

    /**
     * No-op: this screen reads its extras directly in onCreate.
     */
    @Override
    public void onExtrasReady(Bundle bundle) {
    }

    @Override
    public void closeScreen() {
        // This fade pair mirrors the entry animation set in onCreate.
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out);
    }

}

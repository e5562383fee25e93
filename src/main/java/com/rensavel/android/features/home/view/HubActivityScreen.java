/*
 * Hosts the weather overview in hubContainer under a bottom navigation bar and passes incoming
 * intents to the deep link handler. onCreate injects the fields and builds a
 * BottomNavigationController from the layout's views, the fragment manager and several injected
 * collaborators, with this activity as its listener. It adds FragmentHub only on a fresh start,
 * then hands over the launch intent; onNewIntent repeats that last step for later intents. The
 * listener callbacks keep overlayVisible true while a screen other than the weather overview is in
 * front, and onResume and onPause report page visibility to hubState.
 */
package com.rensavel.android.features.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.model.ProductType;
import com.rensavel.android.common.util.UiUtils;
import com.rensavel.weathereyeandroid.unified.fragments.FragmentHub;

import account.AccountRepository;
import alerts.AlertsInteractor;
import analytics2.FirebaseTracker;
import analytics3.AnalyticsTracker;
import analytics3.SingleClickTracker;
import app.alerts2.WarningAlertViewModel;
import app.analytics3.RemoteConfigManager;
import app.ads.bidding.HeaderBiddingAdLoader;
import app.config4.ConfigResources;
import app.core.DispatcherProvider;
import app.core2.Navigator;
import app.deeplink2.DeepLinkHandler;
import app.di4.AdvancedLocationManager;
import app.di4.HubState;
import app.followme.FollowMeManager;
import app.followme.TraceManager;
import app.home.ui.MapsViewModelFactory;
import app.inappreview.InAppReviewPrompt;
import app.injection.DaggerInjector;
import app.location.background.ModelJsonParser;
import app.onboarding2.OnboardingPrivacyController;
import app.permissions2.LocationPermissionChecker;
import app.privacy.gdpr.GdprManager;
import app.settings4.UserSettingsHolder;
import ads.url.LocationRepository;
import bottomnav.BottomNavigationController;
import bottomnav.BottomNavigationListener;
import cnp.subscription.NotificationSubscriptions;
import permission.prompt.AllowAllTheTimeCoordinator;
import permission.prompt.NotificationPermissionPresenter;
import search.LocationSearchAction;

/**
 * The hub: FragmentHub (the weather overview) in hubContainer, with the bottom navigation (radar map, news, video,
 * gen-AI) over it. Its fields are set by HubActivityInjector when DaggerInjector injects it. Links and notification
 * taps reach it as a "RedirectScreen" extra or intent data, which the DeepLinkHandler takes.
 */
public class HubActivityScreen extends AppCompatActivity implements BottomNavigationListener {
    public UiUtils uiUtils;
    public UserSettingsHolder consentManager;
    public MapsViewModelFactory viewModelFactory;
    public AccountRepository accountRepository;
    public AdvancedLocationManager advancedLocationManager;
    public AlertsInteractor featureFlags;
    public AllowAllTheTimeCoordinator allowAllTheTimePromptPresenter;
    public SingleClickTracker clickEventNoCounter;
    public NotificationSubscriptions cnpSubscriptionInteractor;
    public DeepLinkHandler deepLinkRouter;
    public FollowMeManager followMeManager;
    public GdprManager gdprManager;
    public LocationRepository genAiUrlInteractor;
    public HeaderBiddingAdLoader headerBiddingInteractor;
    public Navigator hubFeatureLauncher;
    public HubState hubState;
    public InAppReviewPrompt inAppReviewUILogic;
    public ModelJsonParser kotlinSerializationIntegration;
    public LocationPermissionChecker locationPermissionInteractor;
    public FirebaseTracker navigationTracker;
    public NotificationPermissionPresenter notificationPermissionPresenter;
    public OnboardingPrivacyController onboardingInteractor;
    public TraceManager performanceManager;
    public WarningAlertViewModel presenter;
    public ActivityResultRegistry activityResultRegistry;
    public RemoteConfigManager remoteConfigInteractor;
    public ConfigResources resourceOverrider;
    public LocationSearchAction showLocationSearchAction;
    public AnalyticsTracker trackingManager;

    private BottomNavigationController bottomNavigationController;
    private boolean overlayVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else, so every field passed to the controller constructor
        // below is already set when it is read.
        DaggerInjector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hub_screen);
        // This activity is passed as the BottomNavigationListener, so the callbacks at the end of
        // the class are what keep overlayVisible current.
        bottomNavigationController = new BottomNavigationController(
                (BottomNavigationView) findViewById(R.id.bottom_navigation),
                findViewById(R.id.bottom_navigation_divider),
                getSupportFragmentManager(),
                advancedLocationManager,
                this,
                clickEventNoCounter,
                remoteConfigInteractor,
                resourceOverrider,
                navigationTracker,
                genAiUrlInteractor,
                new DispatcherProvider());
        // After a recreation the fragment manager restores FragmentHub by itself, and replacing it
        // again would throw away the restored instance for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.hubContainer, new FragmentHub()).commit();
        }
        // This runs on every creation, including recreations, and those get the same intent back
        // from getIntent.
        deepLinkRouter.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, so a later recreation handles
        // this one in onCreate rather than the original launch intent.
        setIntent(intent);
        deepLinkRouter.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check is needed because hubState is a public field and setHubState accepts any
        // value, null included.
        if (hubState != null) {
            hubState.setPageVisible(true);
        }
    }

    @Override
    protected void onPause() {
        // Visibility is cleared before super.onPause, just as onResume sets it after
        // super.onResume, so hubState sees the page as visible only between those two points.
        if (hubState != null) {
            hubState.setPageVisible(false);
        }
        super.onPause();
    }

    /** Back to the weather overview: the tabs above it leave the stack. */
    public void goHome() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, while
        // FragmentHub, committed without addToBackStack, stays in hubContainer. The pop is
        // asynchronous.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        bottomNavigationController.selectItem(R.id.bnav_weather);
    }

    /** FragmentHub's toolbar becomes the action bar. */
    public void configureDrawer(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * This starts out false, the field default, and only the listener callbacks below change it.
     */
    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    /**
     * Only DASHBOARD is acted on here, and every other product, or null, does nothing.
     */
    public void openProduct(ProductType productType) {
        if (productType == ProductType.DASHBOARD) {
            goHome();
        }
    }

    public void setHubState(HubState hubState) {
        this.hubState = hubState;
    }

    public void onObservationNotFound() {
        showErrorSnackbar(getString(R.string.obs_404_message));
    }

    public void showErrorSnackbar(String message) {
        // The snackbar is anchored on hubContainer, so it shows over the hub's content.
        Snackbar.make(findViewById(R.id.hubContainer), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onTabSelected(int itemId) {
        // For example, selecting bnav_weather sets false, and any other item id sets true.
        overlayVisible = itemId != R.id.bnav_weather;
    }

    @Override
    public void onWeatherTabReselected() {
        // Reselecting the weather tab has the same effect as goHome and drops any screens stacked
        // above the overview.
        goHome();
    }

    @Override
    public void onNavigateToOverview() {
        // Of the navigation callbacks, this is the only one that clears the overlay flag, and the
        // other four set it.
        overlayVisible = false;
    }

    @Override
    public void onNavigateToMaps() {
        overlayVisible = true;
    }

    @Override
    public void onNavigateToNews() {
        overlayVisible = true;
    }

    @Override
    public void onNavigateToVideos() {
        overlayVisible = true;
    }

    @Override
    public void onNavigateToGenAi() {
        overlayVisible = true;
    }
}

/*
 * Static setters that each write one dependency into its own field of a FragmentDrawer; they keep
 * no state, check nothing, and may run in any order.
 */
package app.home.ui;

import analytics3.SingleClickTracker;
import app.auth2.AuthSession;
import app.billing.PurchaseFlow;
import app.di4.AdvancedLocationManager;

import com.rensavel.android.features.home.view.FragmentDrawer;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

public abstract class FragmentDrawerInjector {
    public static void injectLocationRepository(FragmentDrawer fragment, AdvancedLocationManager locationRepository) {
        fragment.advancedLocationManager = locationRepository;
    }

    /**
     * The AuthSession lands in authManager, whatever the method name says.
     */
    public static void injectPreferences(FragmentDrawer fragment, AuthSession authManager) {
        fragment.authManager = authManager;
    }

    /**
     * Stored in clickEventNoCounter.
     */
    public static void injectAnalytics(FragmentDrawer fragment, SingleClickTracker analytics) {
        fragment.clickEventNoCounter = analytics;
    }

    public static void injectConfiguration(FragmentDrawer fragment, IConfiguration configuration) {
        fragment.configuration = configuration;
    }

    /**
     * The PurchaseFlow argument is stored in premiumSubscriptionRepository.
     */
    public static void injectAdsManager(FragmentDrawer fragment, PurchaseFlow adsManager) {
        fragment.premiumSubscriptionRepository = adsManager;
    }
}

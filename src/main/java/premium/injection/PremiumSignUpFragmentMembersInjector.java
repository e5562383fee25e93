/*
 * Static field injectors for PremiumSignUpFragment, each assigning one dependency to a fragment
 * field with no null check.
 */
package premium.injection;

import app.analytics3.RemoteConfigManager;
import app.privacy.gdpr.GdprManager;
import app.subscription.SubscriptionViewModel;

import com.rensavel.android.common.premium.view.PremiumSignUpFragment;

import androidx.browser.customtabs.CustomTabsIntent;

public abstract class PremiumSignUpFragmentMembersInjector {
    /**
     * The GdprManager is written to the fragment's gdprManager field.
     */
    public static void injectPremiumAnalytics(PremiumSignUpFragment instance, GdprManager gdprManager) {
        instance.gdprManager = gdprManager;
    }

    public static void injectRemoteConfigInteractor(PremiumSignUpFragment instance, RemoteConfigManager remoteConfigInteractor) {
        instance.remoteConfigInteractor = remoteConfigInteractor;
    }

    public static void injectPresenter(PremiumSignUpFragment instance, SubscriptionViewModel presenter) {
        instance.presenter = presenter;
    }

    /**
     * The d_2 argument is stored in the fragment's customTabsIntent field.
     */
    public static void injectViewModelFactory(PremiumSignUpFragment instance, d_2 viewModelFactory) {
        instance.customTabsIntent = viewModelFactory;
    }
}

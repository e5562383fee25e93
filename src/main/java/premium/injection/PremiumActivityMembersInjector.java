/*
 * Static field injectors for PremiumActivity. Each writes one dependency directly into an activity
 * field, so they must run before the activity reads presenter or activityFragmentManager.
 */
package premium.injection;

import androidx.fragment.app.FragmentManager;

import app.subscription.SubscriptionViewModel;

import com.rensavel.android.common.premium.view.PremiumActivity;

public abstract class PremiumActivityMembersInjector {
    public static void injectPresenter(PremiumActivity instance, SubscriptionViewModel presenter) {
        instance.presenter = presenter;
    }

    public static void injectActivityFragmentManager(PremiumActivity instance, FragmentManager fragmentManager) {
        instance.activityFragmentManager = fragmentManager;
    }
}

/*
 * Static setters that write a CnpActivity's registry, showLocationSearchAction and
 * viewModelFactory fields directly. None of them checks for null, so a null argument is stored as
 * given; injectCnpHelper fills showLocationSearchAction.
 */
package cnp;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.android.features.cnp.ui.CnpActivity;

import request.Request2;

public abstract class CnpActivityInjector {

    public static void injectActivityResultRegistry(CnpActivity instance, ActivityResultRegistry activityResultRegistry) {
        instance.registry = activityResultRegistry;
    }

    public static void injectCnpHelper(CnpActivity instance, Request2 showLocationSearchAction) {
        instance.showLocationSearchAction = showLocationSearchAction;
    }

    public static void injectViewModelFactory(CnpActivity instance, CnpViewModelFactory cnpViewModelFactory) {
        instance.viewModelFactory = cnpViewModelFactory;
    }
}

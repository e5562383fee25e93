/*
 * Static setters that assign dependencies directly to fields of a WelleTroActivity, one field per
 * call, with no checks and no ordering between calls. The field is picked by the argument's type,
 * whatever the method or parameter is called. For example, injectSnackbarHelper sets stringHolder,
 * injectViewModelFactory sets json and injectTelemetryLogger sets modelJsonParser.
 */
package app.ui.stormcentre;

import androidx.fragment.app.FragmentManager;

import com.rensavel.android.features.welletro.view.WelleTroActivity;

import org.greenrobot.eventbus.EventBus;

import app.location.background.ModelJsonParser;
import app.startup2.StringHolder;

import webcontent.WebContentRouter;

import kotlinx.serialization.json.Json;

/**
 * Sets injected dependencies on a WelleTroActivity.
 */
public abstract class WelleTroActivityInjector {

    /**
     * Each setter overwrites any earlier value, so when a setter is called twice the last value
     * wins.
     */
    public static void injectFragmentManager(WelleTroActivity activity, FragmentManager fragmentManager) {
        activity.fragmentManager = fragmentManager;
    }

    public static void injectSnackbarHelper(WelleTroActivity activity, StringHolder snackbarHelper) {
        activity.stringHolder = snackbarHelper;
    }

    public static void injectEventBus(WelleTroActivity activity, EventBus eventBus) {
        activity.eventBus = eventBus;
    }
    public static void injectViewModelFactory(WelleTroActivity activity, Json viewModelFactory) {
        activity.json = viewModelFactory;
    }

    public static void injectTelemetryLogger(WelleTroActivity activity, ModelJsonParser telemetryLogger) {
        activity.modelJsonParser = telemetryLogger;
    }

    public static void injectRouter(WelleTroActivity activity, WebContentRouter router) {
        activity.webContentRouter = router;
    }
}

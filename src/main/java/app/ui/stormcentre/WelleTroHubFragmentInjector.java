/*
 * Static setters that write dependencies into fields of a WelleTroHubFragment, one field per call.
 * The field is picked by the argument's type rather than by the method name, so
 * injectViewModelFactory sets adPresenter and injectNavigator sets stormCentreWebViewClient.
 */
package app.ui.stormcentre;

import com.rensavel.android.features.welletro.view.WelleTroHubFragment;
import com.rensavel.android.common.webcontent.view.FullScreenWebChromeClient;

import ads2.AdPresenter;

import analytics2.FirebaseTracker;

/**
 * Sets injected dependencies on a WelleTroHubFragment.
 */
public abstract class WelleTroHubFragmentInjector {

    public static void injectViewModelFactory(WelleTroHubFragment fragment, AdPresenter adPresenter) {
        fragment.adPresenter = adPresenter;
    }

    public static void injectEventTracker(WelleTroHubFragment fragment, FirebaseTracker eventTracker) {
        fragment.firebaseTracker = eventTracker;
    }

    public static void injectNavigator(WelleTroHubFragment fragment, StormCentreWebViewClient navigator) {
        fragment.stormCentreWebViewClient = navigator;
    }

    /**
     * Hands the fragment the handler that sends web page views and click events to analytics.
     */
    public static void injectWebEventHandler(WelleTroHubFragment fragment, WebEventTrackingHandler webEventHandler) {
        fragment.webEventTrackingHandler = webEventHandler;
    }

    public static void injectWebContentClient(WelleTroHubFragment fragment, FullScreenWebChromeClient webContentClient) {
        fragment.fullScreenWebChromeClient = webContentClient;
    }
}

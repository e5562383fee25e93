/*
 * Static setters that write dependencies into fields of a NewsDetailActivity, one field per call,
 * each overwriting any earlier value. The field is picked by the argument's type, not by the
 * method or parameter name. For example, injectDispatcher stores a ModelJsonParser,
 * injectViewModelFactory a FirebaseTracker, injectNewsDetailPresenter a DarkModeChecker and
 * injectWebChromeClient an InternalUrlWebViewClient.
 */
package newsdetail;

import com.rensavel.android.common.webcontent.view.FullScreenWebChromeClient;
import com.rensavel.android.common.webcontent.view.InternalUrlWebViewClient;
import com.rensavel.android.features.newsdetail.view.NewsDetailActivity;

import analytics2.FirebaseTracker;

import app.location.background.ModelJsonParser;
import app.newsdetail.NewsDetailPresenter;
import app.startup2.DarkModeChecker;
import app.tracking.WebEventTracker;

import webcontent.WebContentRouter;

/**
 * Sets injected dependencies on a NewsDetailActivity.
 */

public abstract class NewsDetailActivityInjector {

    public static void injectDispatcher(NewsDetailActivity activity, ModelJsonParser dispatcher) {
        activity.modelJsonParser = dispatcher;
    }

    public static void injectViewModelFactory(NewsDetailActivity activity, FirebaseTracker eventTracker) {
        activity.firebaseTracker = eventTracker;
    }

    /**
     * The NewsDetailPresenter itself arrives through this method, not through
     * injectNewsDetailPresenter.
     */
    public static void injectNavigator(NewsDetailActivity activity, NewsDetailPresenter navigator) {
        activity.newsDetailPresenter = navigator;
    }

    public static void injectNewsDetailPresenter(NewsDetailActivity activity, DarkModeChecker newsDetailPresenter) {
        activity.darkModeChecker = newsDetailPresenter;
    }

    public static void injectWebContentClient(NewsDetailActivity activity, FullScreenWebChromeClient webContentClient) {
        activity.fullScreenWebChromeClient = webContentClient;
    }

    public static void injectRouter(NewsDetailActivity activity, WebContentRouter router) {
        activity.webContentRouter = router;
    }

    /**
     * Sets the web view client field, which is separate from the FullScreenWebChromeClient set by
     * injectWebContentClient.
     */
    public static void injectWebChromeClient(NewsDetailActivity activity, InternalUrlWebViewClient webChromeClient) {
        activity.internalUrlWebViewClient = webChromeClient;
    }

    /**
     * Gives the activity its WebEventTracker with a plain assignment, like the other setters.
     */
    public static void injectTrackingHandler(NewsDetailActivity activity, WebEventTracker trackingHandler) { activity.webEventTracker = trackingHandler; }
}

/*
 * WebChromeClient that turns the WebView's full-screen requests into navigation events.
 * onShowCustomView posts FULL_SCREEN_VIDEO carrying the view and its callback in a WebChromeModel,
 * and onHideCustomView posts BACK. The class changes no views itself; observers of
 * getNavigationEvents perform the switch.
 */
package com.rensavel.android.common.webcontent.view;

import android.view.View;
import android.webkit.WebChromeClient;

import androidx.lifecycle.LiveData;

import com.rensavel.android.common.webcontent.model.WebChromeModel;
import com.rensavel.android.common.webcontent.model.WebNavigationEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.ui.system.SingleLiveEvent;

import app.core.log.Logger2;

import navigation.WebContentRouter;

public final class FullScreenWebChromeClient extends WebChromeClient {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_SIZE = 8;

    private final SingleLiveEvent navigationEvents = new SingleLiveEvent();

    public final LiveData getNavigationEvents() {
        return this.navigationEvents;
    }

    @Override
    public void onHideCustomView() {
        Logger2.getInstance().debug(TAG, "onHideCustomView");
        // Goes through WebNavigationEvent's default-argument constructor; mask 2 leaves its second
        // parameter at the default.
        this.navigationEvents.setValue(new WebNavigationEvent(WebContentRouter.NavigationType.BACK, null, 2, null));
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Logger2.getInstance().debug(TAG, "onShowCustomView: view = " + view);
        // A null view cannot be shown, so the callback is told at once that the custom view is
        // hidden and no event is posted.
        if (view == null) {
            if (callback != null)
                callback.onCustomViewHidden();
            return;
        }
        WebChromeModel webEventModel = new WebChromeModel(view, callback);
        this.navigationEvents.setValue(new WebNavigationEvent(WebContentRouter.NavigationType.FULL_SCREEN_VIDEO, webEventModel));
    }

    private static final String TAG = Reflection.getOrCreateKotlinClass(FullScreenWebChromeClient.class).getSimpleName();

    public static final class Companion {
        private Companion() {
        }

        public Companion( DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

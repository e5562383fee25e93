/*
 * Writes four dependencies into WebViewFragment fields, one static setter each, without null
 * checks and in any order. The Android ConnectivityManager, the web client, the router and the
 * event tracker are all stored unchanged.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.net.ConnectivityManager;
import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient;
import webcontent.WebContentRouter;
import app.tracking.WebEventTracker;

public abstract class WebViewFragmentInjector {

    public static void injectConnectivityManager(final WebViewFragment instance, final ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    public static void injectWebContentView(final WebViewFragment instance, final ExternalUrlWebViewClient webContentView) {
        instance.webContentView = webContentView;
    }

    public static void injectWebContentLoader(final WebViewFragment instance, final WebContentRouter webContentLoader) {
        instance.webContentLoader = webContentLoader;
    }

    public static void injectWebViewClient(final WebViewFragment instance, final WebEventTracker webEventTracker) {
        // The WebEventTracker goes to webEventTracker; the web view client is set separately, as
        // webContentView, by injectWebContentView.
        instance.webEventTracker = webEventTracker;
    }

}

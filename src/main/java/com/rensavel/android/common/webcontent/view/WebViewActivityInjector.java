/*
 * Static setters that place dependencies into a WebViewActivity's fields: the dark-mode checker,
 * the ExternalUrlWebViewClient and the WebEventTracker. Each one only assigns its field, so it
 * must run before the activity reads that field.
 */
package com.rensavel.android.common.webcontent.view;

import app.tracking.WebEventTracker;

import app.startup2.DarkModeChecker;

public abstract class WebViewActivityInjector {
    public static void injectPresenter(WebViewActivity instance, DarkModeChecker darkModeChecker) {
        instance.darkModeChecker = darkModeChecker;
    }

    public static void injectWebViewClient(WebViewActivity instance, ExternalUrlWebViewClient webViewClient) {
        instance.webViewClient = webViewClient;
    }

    public static void injectChromeClient(WebViewActivity instance, WebEventTracker chromeClient) {
        instance.webEventTracker = chromeClient;
    }
}

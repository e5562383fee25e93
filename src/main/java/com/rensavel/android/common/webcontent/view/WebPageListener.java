/*
 * Callbacks that JavascriptWebViewClient forwards for page start, visible commit, page finish and
 * errors.
 */
package com.rensavel.android.common.webcontent.view;

public interface WebPageListener {
    void onPageFinished();

    void onPageCommitVisible();

    void onPageStarted(String url);

    void onError();
}

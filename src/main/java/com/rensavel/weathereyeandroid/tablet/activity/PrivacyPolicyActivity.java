/*
 * Shows the privacy policy page in a WebView with a custom action-bar toolbar for close, back and
 * forward. onCreate gets the URL from a PrivacyPolicyService, loads it, and keeps the toolbar's
 * back and forward buttons enabled to match the WebView history as each page starts loading;
 * onClick routes the toolbar buttons.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rensavel.WeatherEyeAndroid.core.repository.ContextRepository;
import com.rensavel.WeatherEyeAndroid.core.service.PrivacyPolicyService;
import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.application.TabletApplication;

public class PrivacyPolicyActivity extends RensavelTabletActivity implements View.OnClickListener {
	private WebView webView;
    /**
     * Stays null when the activity has no action bar; the page listener checks for that.
     */
    View toolbarView;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.close_button:
                finish();
                break;

            case R.id.previous_button:
                // History moves are guarded, so a button pressed at either end of the history does
                // nothing.
                if ( webView.canGoBack() ) {
                    webView.goBack();
                }
                break;

            case R.id.next_button:
                if ( webView.canGoForward() ) {
                    webView.goForward();
                }
                break;
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_layout);

        // getActionBar() can return null, for example when the theme has no action bar; then no
        // toolbar is built and the page is shown without navigation controls.
        ActionBar bar = getActionBar();
        if (bar != null) {
            LayoutInflater inflater = getLayoutInflater();
            toolbarView = inflater.inflate(R.layout.privacy_policy_toolbar_layout, null);
            toolbarView.findViewById(R.id.close_button).setOnClickListener(this);

            toolbarView.findViewById(R.id.previous_button).setOnClickListener(this);
            toolbarView.findViewById(R.id.next_button).setOnClickListener(this);
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayShowCustomEnabled(true);
            final ActionBar.LayoutParams layoutParams =
                    new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bar.setCustomView(toolbarView, layoutParams);
        }

        // The URL comes from a service built from the application, a context repository and the
        // radar service configuration.
        PrivacyPolicyService privacyPolicyService = new PrivacyPolicyService((TabletApplication) getApplication(),
                new ContextRepository(this), ((TabletApplication) getApplication()).getRadarService().getConfiguration());
		String url = privacyPolicyService.buildUrl();

		webView = (WebView)findViewById(R.id.web_view);
		webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs at the start of every page load, so the enabled states follow each
                // navigation, including goBack and goForward.
                if (toolbarView != null) {
                    toolbarView.findViewById(R.id.previous_button).setEnabled(view.canGoBack());
                    toolbarView.findViewById(R.id.next_button).setEnabled(view.canGoForward());
                }
            }
        });
        webView.loadUrl(url);
	}

}

/*
 * Shows a web page in a WebView that is built in code and filled to the screen. The URL comes from
 * the launching intent's "url" extra, and a NewsBrowserController handles page navigation.
 * onCreate creates and initializes the controller, then sets and loads the URL. The back key steps
 * through the page history and closes the screen only when there is no earlier page. Closing
 * notifies the controller, finishes the activity and plays a fade-out, and onDestroy passes
 * cleanup to the controller.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.phone.ui.NewsBrowserController;

public class NewsExternalBrowsing extends RensavelActivity implements ActivityHost {
	protected String logTag = getClass().getSimpleName();
	protected Context appContext;
	private NewsBrowserController browserController;
	Bundle savedArguments;
	
	/**
	 * The controller's onClose runs before finish. The 0 passed to overridePendingTransition gives
	 * the next screen no enter animation while this one fades out.
	 */
	private void closeBrowser() {
		this.browserController.onClose();
		
		NewsExternalBrowsing.this.finish();
		overridePendingTransition(0, android.R.anim.fade_out);
	}

	@Override
	public void close() {
		closeBrowser();		
	}

	@Override
	public void setArguments(Bundle args) {
		savedArguments = args;		
	}

	@Override
	public String getScreenName() {
		return NewsExternalBrowsing.class.getSimpleName();
	}

	/**
	 * Returns the application context stored in onCreate, not the activity itself.
	 */
	@Override
	public Context getContext() {
		return appContext;
	}

	public void onBackButtonClick(View v) {
		this.finish();
	}

	@Override
	public void onBackPressed() {
		// If the controller reports an earlier page, back navigates to it. Only at the first page
		// does back close the screen.
		if(browserController.canGoBack())
			this.browserController.goBack();
		
		else
			closeBrowser();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903158);
		overridePendingTransition(2130968576, android.R.anim.fade_out);
		appContext = getApplicationContext();

		// The WebView is created from the application context and added at full width and height
		// under the root LinearLayout.
		WebView webView = new WebView(getApplicationContext());
		LinearLayout rootLayout = (LinearLayout) findViewById(2131690037);
		webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootLayout.addView(webView);

		// The controller needs the WebView, so it is created only after the view is in the layout.
		// initialize runs before any URL is set or loaded.
		browserController = new ExternalBrowsingController(NewsExternalBrowsing.this, appContext, webView);

		browserController.initialize();
		
		//pull out url
		Bundle b = this.getIntent().getExtras();
		// Without extras nothing is loaded. If the "url" key is missing, getString returns null,
		// and that null is still passed to setUrl.
		if(b != null){
			String url = b.getString("url");
			com.rensavel.WeatherEyeAndroid.core.common.Logger.getInstance().debug(logTag, "url: " +url);
			browserController.setUrl(url);
			browserController.loadUrl();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		com.rensavel.WeatherEyeAndroid.core.common.Logger.getInstance().debug(logTag, "onDestroy");
		super.onDestroy();
		this.browserController.destroy();
	}
}

/*
 * Shows a web page in a WebView with close, back and forward buttons and a progress view. The
 * button listeners and the page client are separate objects, each given this activity. Across a
 * configuration change only the language index is retained. If it differs from the current
 * locale's index, the activity reopens StartupScreen and finishes. The page comes from the
 * WEBVIEW_URL extra or a default string resource, and it is loaded only when there is no saved
 * state.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.util.Locale;

public class WebviewScreen extends Activity {
	/**
	 * 0 for a French locale, 1 otherwise. It is compared with the retained value after a
	 * configuration change.
	 */
	private int languageIndex;
	WebView webView;
	View progressBar;
	Button backButton;
	Button forwardButton;
	
	private View.OnClickListener closeClickListener = new CloseButtonListener(this);
	private View.OnClickListener backClickListener = new BackButtonListener(this);
	private View.OnClickListener forwardClickListener = new ForwardButtonListener(this);
	private WebViewClient webViewClient = new WebviewScreenClient(this);
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android rejects the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Null on a fresh start. It holds the object returned by onRetainNonConfigurationInstance
        // before a configuration change.
        RetainedState retainedInstance = (RetainedState)getLastNonConfigurationInstance();

        // Which language settings do we use?
		String locale = Locale.getDefault().getISO3Language();
		languageIndex = (locale.matches("fr[ae]")) ? 0 : 1;
		if (retainedInstance != null) {
			// When the language differs, StartupScreen is reopened with CLEAR_TOP and the retained
			// city, if any. finish() only schedules closing, so the rest of onCreate still runs.
			if (retainedInstance.getLanguageIndex() != languageIndex) {
				Intent startupIntent = new Intent(this, StartupScreen.class);
				City city = retainedInstance.getCity();
				if (city != null)
					startupIntent.putExtra("CITY", city);
				startupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.startActivity(startupIntent);
				this.finish();
			}
		}

        setContentView(R.layout.webview_screen);
        
        Button closeButton = (Button) this.findViewById(R.id.btn_webview_close);
        closeButton.setOnClickListener(closeClickListener);

        backButton = (Button) this.findViewById(R.id.btn_webview_back);
        backButton.setOnClickListener(backClickListener);

        forwardButton = (Button) this.findViewById(R.id.btn_webview_forward);
        forwardButton.setOnClickListener(forwardClickListener);

        progressBar = (View) this.findViewById(R.id.pb_webview);
        webView = (WebView) this.findViewById(R.id.wv_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(webViewClient);
        
        // The page is loaded only on a fresh start. With a non-empty saved bundle, no URL is
        // loaded here.
        if (savedInstanceState == null || savedInstanceState.isEmpty()) {
	        String webviewPage = getResources().getString(R.string.default_webview_url);
	
	        // Override page to load from Extras
	        Bundle extras = getIntent().getExtras();
	        if (extras != null) {
	        	if (extras.containsKey("WEBVIEW_URL"))
	        		webviewPage = extras.getString("WEBVIEW_URL");
	        }
	
	        webView.loadUrl(webviewPage);
        }
	}
    
    @Override
    public Object onRetainNonConfigurationInstance() {
    	// Only the language index is handed over. The next onCreate compares it with the current
    	// locale.
    	return new RetainedState(languageIndex);
	}    

}

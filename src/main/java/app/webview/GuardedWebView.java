/*
 * A WebView that drops loading and script calls once it has been destroyed. destroy sets a flag
 * after the base teardown, and from then on every overridden load, post and evaluate call checks
 * the flag and returns silently instead of reaching the destroyed base view. Over-scrolling is
 * also suppressed.
 */
package app.webview;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Map;

public final class GuardedWebView extends WebView {
	
	private boolean destroyed;
	
	public GuardedWebView(Context context) {
		super(context);
	}

	@Override
	public final void destroy() {
	    super.destroy();
		// The flag is only ever set, never cleared, so the view stays inert for good after
		// destroy.
		this.destroyed = true;
	}

	@Override
	public final void evaluateJavascript(String s, ValueCallback<String> resultCallback) {
		// After destroy the callback is never invoked, so callers waiting on a result get nothing.
		if (!this.destroyed) {
			super.evaluateJavascript(s, resultCallback);			
		}
	}
	
	@Override
	public final void loadData(String data,String mimeType, String encoding) {
		if (!this.destroyed) {
			super.loadData(data, mimeType, encoding);			
		}
	}
	
	@Override
	public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		if (!this.destroyed) {
			super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);			
		}
	}
	
	@Override
	public final void loadUrl(String url) {
		if (!this.destroyed) {
			super.loadUrl(url);			
		}
	}
	
	@Override
	public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
		if (!this.destroyed) {
			super.loadUrl(url, additionalHttpHeaders);			
		}
	}
	
	@Override
	public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Returns false without calling the base method for every delta, so the base View's
		// over-scroll handling never runs.
		return false;
    }
	
	@Override
	public final void postUrl(String url, byte[] postData) {
		if (!this.destroyed) {
			super.postUrl(url, postData);			
		}		
	}
}

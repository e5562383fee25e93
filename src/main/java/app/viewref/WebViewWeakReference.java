/*
 * Weak reference typed to a WebView, which lets the view be collected while it is still referenced
 * here.
 */
package app.viewref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewWeakReference extends WeakReference<WebView> {
    public WebViewWeakReference(WebView webView) {
        super(webView);
    }
}

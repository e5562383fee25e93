/*
 * Exposes this object to the WebView's JavaScript under callbackName; when the page calls
 * onPlaylistItemCallbackInvoked, both arguments are ignored and the promise is resolved through
 * the PlayerScriptApi with a null identifier, which JsPlayerScriptApi turns into resolvePromise().
 */
package app.jsbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import listeners.NoopListener;
import util.ClockProvider;

public final class PlaylistItemCallback {
    private final Handler handler;
    private final String callbackName = "SDKPlaylistItemCallbackController";
    public final PlayerScriptApi callback;
    final ClockProvider clock;

    private NoopListener noopListener = new NoopListener() {};

    public PlaylistItemCallback(Handler handler, WebView webView, PlayerScriptApi playerScriptApi, ClockProvider clockProvider) {
        this.handler = handler;
        this.callback = playerScriptApi;
        this.clock = clockProvider;
        // Registration is posted to the handler instead of running inline, so it happens on the
        // handler's thread after the constructor has returned.
        handler.post(() -> registerInterface(webView));
    }

    private void registerInterface(WebView webView) {
        webView.addJavascriptInterface(this, callbackName);
    }

    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String arg, int arg2) {
        callback.resolvePromise(null);
    }
}

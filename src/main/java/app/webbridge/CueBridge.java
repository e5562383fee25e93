/*
 * Exposes itself to the page's JavaScript as "WebResultHandler" and forwards cue data and
 * buffering events to listeners. WebView calls the annotated methods on a background thread, so
 * each call is reposted to the given Handler and parsing and listener callbacks run on that
 * handler's thread. Callers add listeners directly to the two public sets.
 */
package app.webbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.cues.CueParser;

import java.util.HashSet;
import java.util.Set;

public final class CueBridge
{
    public Set<BufferingListener> bufferingListeners;
    public Set<CuesListener> cueListeners;
    private Handler handler;

    public CueBridge(Handler handler, WebView playerView)
    {
        this.handler = handler;

        this.cueListeners = new HashSet<>();
        this.bufferingListeners = new HashSet<>();

        final WebView engine = playerView;
        final CueBridge self = this;
        // Posting defers registration to the handler's thread, after the constructor has returned;
        // until it runs, the page cannot reach this object.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                self.registerInterface(engine);
            }
        });
    }

    /**
     * Receives cue data from the page; it is parsed and handed to the cue listeners on the handler thread.
     */
    @JavascriptInterface
    public final void getCues(final String json) {
        final CueBridge self = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
               self.notifyCues(json);
            }
        });
    }

    @JavascriptInterface
    public final void handleBufferingState() {
        final CueBridge self = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                self.notifyBuffering();
            }
        });
    }

    private void registerInterface(WebView playerView) {
        playerView.addJavascriptInterface(this, "WebResultHandler");
    }

    private void notifyCues(String json)
    {
        CueParser parser = new CueParser();

        // The JSON is parsed again for each listener, so each gets its own list; with no listeners
        // nothing is parsed.
        for (CuesListener l: this.cueListeners) {
            l.onCues(parser.parse(json));
        }
    }

    private void notifyBuffering()
    {
        for (BufferingListener l: this.bufferingListeners) {
            l.onBuffering();
        }
    }
}

/*
 * Drives the player page inside the web view. When a page finishes, it injects a setup script,
 * then notifies each registered page listener in turn. Every resource request is offered to the
 * ResourceInterceptor and logged. Every link navigation is handed to a UrlHandler instead of the
 * web view.
 */
package app.webview;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fb.PageReadyHandler;

import ia.UrlHandler;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import jc.UrlLogger;

import l4.ResourceInterceptor;

import app.webbridge.UriOpener;

public final class PlayerWebViewClient extends WebViewClient {
	private final Context context;
	private final ResourceInterceptor resourceInterceptor;
	/**
	 * A copy-on-write set, so listeners can be iterated in onPageFinished while others are added;
	 * duplicates are ignored.
	 */
	private final CopyOnWriteArraySet listeners;
	private String extraScript;
	public UrlHandler urlHandler;
	private HashSet seenUrls = new HashSet<String>();

	public PlayerWebViewClient(final Context context, final ResourceInterceptor resourceInterceptor,
							   final PageReadyHandler listener, String extraScript) {
		this.context = context;
		this.resourceInterceptor = resourceInterceptor;
		this.listeners = new CopyOnWriteArraySet<>();
		this.listeners.add(listener);
		this.extraScript = extraScript;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// The script checks the license edition and stores its edition, token and expiration, with
		// -1 when no expiration exists. It records the player version and registers the related
		// and internal plugins. The %s sits inside the internal plugin's callback, so extraScript
		// runs after playerInstance has been rebound to the internal player API.
		String script =
			"var licenseInfo = {};" +
				"licenseInfo.key = new jwplayer.utils.key(jwplayer.key);" +
				"licenseInfo.edition = licenseInfo.key.edition();" +
				"if (['free','premium','platinum'].indexOf(licenseInfo.edition) !== -1){" +
				"   jwplayer.key = 'INVALID_KEY';" +
				"}" +
				"licenseInfo.token = licenseInfo.key.token();" +
				"licenseInfo.expiration = licenseInfo.key.expiration();" +
				"licenseInfo.expiration = licenseInfo.expiration == null ? -1 : licenseInfo.expiration.getTime();" +
				"InitializationHandler.storeKeyInformation(licenseInfo.edition, licenseInfo.token, licenseInfo.expiration);" +
				"InitializationHandler.storeWebplayerVersion(jwplayer.version);" +
				"var playerInstance = jwplayer(\"container\");" +
				"Object.assign(RelatedPluginSDK.prototype, playerInstance.Events);" +
				"playerInstance.registerPlugin('related', '8.0', RelatedPluginSDK);" +
				"playerInstance.registerPlugin('internal', '8.0', function(internalPlayerApi) {" +
				"    playerInstance = internalPlayerApi;" +
				"  %s });" +
				"var sharingPlugin = null;" +
				"var relatedPlugin = null;";

		// extraScript is passed as an argument, so a % inside it is not treated as a format code;
		// a null extraScript is inserted as the text null.
		view.evaluateJavascript(String.format(script, this.extraScript), null);
		for (PageFinishedListener listener : (CopyOnWriteArraySet<PageFinishedListener>) listeners) {
			// Null entries, such as a null listener given to the constructor, are skipped.
			if (listener != null) {
				listener.onPageReady(view);
			}
		}
	}

	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
	{
		request.getUrl().toString();
		// The interceptor sees each URL first, and the URL is logged whether or not it is
		// intercepted.
		WebResourceResponse result = this.resourceInterceptor.intercept(request.getUrl());
		UrlLogger.log(request.getUrl().toString());
		if (result != null) {
			return result;
		} else {
			// A null result falls back to the base behaviour, which lets the web view load the
			// resource itself.
			return super.shouldInterceptRequest(view, request);
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The handler is created lazily with the stored context unless one was assigned to the
		// public field beforehand.
		if (this.urlHandler == null) {
			this.urlHandler = new UriOpener(this.context);
		}
		this.urlHandler.openUri(url);
		// Returns true for every URL, so the web view never navigates on its own and all links go
		// to the handler.
		return true;
	}

	/**
	 * Notified when a web page has finished loading.
	 */
	public interface PageFinishedListener {
		void onPageReady(WebView webView);
	}
}

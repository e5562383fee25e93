/*
 * Watches the web view's console while the player starts up and turns script errors into reported
 * player errors. The constructor registers for the setup READY event, and onPlayerReady sets a
 * flag. From then on, console messages only pass through to the base class. Before READY, an
 * error-level message is matched by its source script name to a message and code sent to the
 * ErrorReporter.
 */
package app.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import app.event.PositionEvent;

import ia.PlayerReadyListener;

import ads.events.PlayerSetupDispatcher;

import nb.SetupEvent;

import pb.ErrorReporter;

public final class PlayerChromeClient extends WebChromeClient implements PlayerReadyListener {

	/**
	 * Starts false and is never reset, so reporting stops for good once READY arrives.
	 */
	private boolean ready = false;
	public final ErrorReporter errorReporter;

	public PlayerChromeClient(PlayerSetupDispatcher dispatcher, ErrorReporter errorReporter) {
		this.errorReporter = errorReporter;
		dispatcher.addListener(SetupEvent.READY, this);
	}

	@Override
	public final Bitmap getDefaultVideoPoster() {
		// Returns a blank 100 by 100 ARGB bitmap in place of the platform's default video poster.
		Bitmap result = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		final Canvas c = new Canvas(result);
		c.drawColor(Color.TRANSPARENT);
		return result;
	}

	@Override
	public final void onPlayerReady(PositionEvent positionEvent) {
		ready = true;
	}

	/**
	 * Reports errors from player scripts that fail before the player is ready.
	 * 
	 * @param msg
	 *            Console message that was thrown.
	 */
	@Override
	public final boolean onConsoleMessage(ConsoleMessage msg) {
	    if (!ready) {
            // Only ERROR-level messages are examined; every other level reaches default and is
            // ignored.
            switch (msg.messageLevel()) {
                case ERROR:
                    String id = msg.sourceId();
                    // Checks run in order and the first script name found in the source id wins; a
                    // source matching none reports nothing. Some failures go through
                    // reportWithCause with a null cause and the rest through report, each with its
                    // own code.
                    if (id.contains("html5_provider_mobile.js")) {
                        errorReporter.reportWithCause("Sorry, the video player failed to load", null, 104001);
                    } else if (id.contains("casting-provider-sdk.js")) {
                        errorReporter.report("Failed to load a component of the player", 304002);
                    } else if (id.contains("casting-plugin-sdk.js")) {
                        errorReporter.report("Failed to load a component of the player", 304003);
                    } else if (id.contains("dai-plugin-sdk.js")) {
                        errorReporter.report("Failed to load a component of the player", 304004);
                    } else if (id.contains("ima-plugin-sdk.js")) {
                        errorReporter.report("Failed to load a component of the player", 304005);
                    } else if (id.contains("related.js")) {
                        errorReporter.report("Failed to load a component of the player", 304006);
                    } else if (id.contains("mobile_workarounds.js")) {
                        errorReporter.report("Failed to load a component of the player", 304007);
                    } else if (id.contains("native-playlistItem-callback.js")) {
                        errorReporter.reportWithCause("Sorry, the video player failed to load", null, 104009);
                    } else if (id.contains("native_provider_pool.js")) {
                        errorReporter.reportWithCause("Sorry, the video player failed to load", null, 104010);
                    }
                default:
                    break;
            }
        }
		// Every message, reported or not, still goes to the base implementation, whose result is
		// returned.
		return super.onConsoleMessage(msg);
	}

}

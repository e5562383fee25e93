package app.ads2;

import android.content.Context;

import ca.LifecycleEvent;
import ca.LifecycleObserver;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;

import s9.VolleyRequestHelper;

/**
 * Sends requests through a shared Volley request queue and stops the queue
 * when the lifecycle is destroyed.
 */
public final class VolleyLoader implements LifecycleObserver {
	private RequestQueue requestQueue;
	private VolleyRequestHelper settings;

	/**
	 * @param context
	 *            Context used to create the shared request queue.
	 * @param settings
	 *            Request helper.
	 * @param eventDispatcher
	 *            Event dispatcher for event observing.
	 */
	public VolleyLoader(final Context context, final VolleyRequestHelper settings, final LifecycleEventDispatcher eventDispatcher) {
		this.settings = settings;
		// One static queue is shared by all loaders and is built from the first loader's context.
		if (VolleyRequestHelper.requestQueue == null) {
			VolleyRequestHelper.requestQueue = Volley.newRequestQueue(context);
		}
		this.requestQueue = VolleyRequestHelper.requestQueue;
		eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
	}

	/**
	 * Clears the cache and sends a request to the given URL with its [REASON]
	 * placeholder replaced by the reason code.
	 * 
	 * @param jwLogUrl
	 *            URL containing the [REASON] placeholder.
	 * @param reasonCode
	 *            Reason code inserted into the URL.
	 */
	public final void sendRequestWithReason(String jwLogUrl, int reasonCode) {
		// The whole shared cache is cleared first. Every [REASON] is replaced, e.g.
		// "...&r=[REASON]" with 7 gives "...&r=7".
		this.requestQueue.getCache().clear();
		String withReasonCode = jwLogUrl.replace("[REASON]", String.valueOf(reasonCode));
		Request request = VolleyRequestHelper.createRequest(withReasonCode);
		this.requestQueue.add(request);
	}

	/**
	 * Stops the request queue.
	 */
	@Override
	public final void onDestroy() {
		// Stops the shared queue, so other loaders using it stop sending too.
		requestQueue.stop();
	}
}

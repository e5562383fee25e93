/*
 * Builds an Iris update call. Behavior flags are collected in a map. sendUpdate then turns them
 * into a GET request to the "update" path, with the experience and one behavior[key]=value query
 * parameter per flag, and adds it to a Volley queue. On success it runs the optional callback; on
 * failure it only logs. queue must be set before sendUpdate, or queue.add throws a
 * NullPointerException.
 */
package tv.iris.brightcove;

import android.net.Uri;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class UpdateCallBuilder {
    /**
     * Keys are unique, so a later call overwrites an earlier one. For example, percentage(50)
     * followed by completedVideo() sends percentage_watched=1.00.
     */
    private final Map<String, String> behaviors = new HashMap<String, String>();
    private final Uri.Builder urlBuilder;
    private String experience;
    private RequestQueue queue;
    private Runnable postSuccessfulCallBack;
    private static final String TAG = "IRIS_UPDATE";
    
    UpdateCallBuilder(final Uri.Builder urlBuilder) {
        this.urlBuilder = urlBuilder;
    }
    
    private void update(final Map<String, String> behaviors, final Runnable callback) {
        final Uri.Builder updateUrlBuild = urlBuilder
            .appendPath("update")
            .appendQueryParameter("experience", experience);
        // HashMap iteration order is unspecified, so the order of the behavior parameters in the
        // URL can vary.
        for (Map.Entry<String, String> result : behaviors.entrySet()) {
            updateUrlBuild.appendQueryParameter("behavior["+result.getKey()+"]", result.getValue());
        }
        String url = updateUrlBuild.build().toString();
        Log.d(TAG, url);
        // The URL-only StringRequest constructor makes a GET request. The response body is
        // ignored, and only success or failure matters.
        final StringRequest stringRequest = new StringRequest(url,
                                                              new Response.Listener<String>() {
                                                                  @Override
                                                                  public void onResponse(final String response) {
                                                                      Log.d(TAG, "Update call success");
                                                                      // The callback is optional. Without
                                                                      // onSuccessfulUpdate, a successful update only logs.
                                                                      if (callback != null) {
                                                                          callback.run();
                                                                      }
                                                                  }
                                                              }, new Response.ErrorListener() {
            
            @Override
            public void onErrorResponse(final VolleyError error) {
                Log.e(TAG, "Update call failed: "+error.toString());
            }
        });
        queue.add(stringRequest);
    }
    
    public UpdateCallBuilder completedVideo() {
        percentage(100);
        behaviors.put("video_complete", "1");
        // A completed video always counts as an automatic move to the next one.
        behaviors.put("next_auto", "1");
        return this;
    }
    
    public UpdateCallBuilder experience(final String experience) {
        this.experience = experience;
        return this;
    }
    
    public UpdateCallBuilder onSuccessfulUpdate(final Runnable callback) {
        this.postSuccessfulCallBack = callback;
        return this;
    }
    
    public UpdateCallBuilder percentage(final int percent) {
        // Converts a whole-number percent into a fraction with two decimals. For example, 75
        // becomes 0.75f and is sent as "0.75", and 100 is sent as "1.00". Locale.US keeps the
        // decimal separator a dot.
        behaviors.put("percentage_watched", String.format(Locale.US, "%.2f", percent/100.0f));
        return this;
    }
    
    public UpdateCallBuilder play() {
        behaviors.put("play", "1");
        return this;
    }
    
    public UpdateCallBuilder queue(RequestQueue queue) {
        this.queue = queue;
        return this;
    }
    
    /**
     * The behavior map is not cleared afterwards, so calling this again resends the same flags.
     */
    public void sendUpdate() {
        update(behaviors, postSuccessfulCallBack);
    }
    
    public UpdateCallBuilder skipVideo() {
        behaviors.put("next", "1");
        return this;
    }
    
    public UpdateCallBuilder thumbsUp() {
        behaviors.put("thumbs_up", "1");
        return this;
    }
    
    /**
     * Sets the thumbs_down flag, despite the method's spelling.
     */
    public UpdateCallBuilder thumpsDown() {
        behaviors.put("thumbs_down", "1");
        return this;
    }
}

/*
 * Builds a RequestExecutor from the Context's connectivity service and an OkHttpConnectionFactory
 * around the given client, so every request shares that one OkHttpClient.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import okhttp3.OkHttpClient;

public class DefaultRequester extends RequestExecutor {
    public DefaultRequester(Context context, OkHttpClient client) {
        super(
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                new OkHttpConnectionFactory(client));
    }
}

/*
 * Hands out a fresh HttpConnection on every call, all sharing the single OkHttpClient given to the
 * constructor.
 */
package app.network;

import okhttp3.OkHttpClient;

public class OkHttpConnectionFactory implements ConnectionFactory {

    private final OkHttpClient client;

    public OkHttpConnectionFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Connection getConnection() {
        return new HttpConnection(client);
    }
}

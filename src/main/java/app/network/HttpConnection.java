/*
 * Performs one blocking request per call through the shared OkHttpClient, run via
 * FirebasePerfOkHttpClient.execute, and returns the status code together with the whole body read
 * into a byte array. Exceptions are turned into status codes rather than thrown, so callers only
 * ever inspect the returned HttpResponse.
 */
package app.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpConnection implements Connection {

    private final OkHttpClient client;

    public HttpConnection(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse execute(String url, RetryPolicy retryPolicy) {
        int statusCode;
        byte[] bodyBytes = null;

        // A MalformedURLException becomes 404 and a SocketTimeoutException becomes 408, which
        // fromHttpStatus turns into NotFound and Timeout; any other exception gives -1, which maps
        // to Error.
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            Call call = client.newCall(request);
            Response httpResponse = FirebasePerfOkHttpClient.execute(call);

            statusCode = httpResponse.code();

            ResponseBody body = httpResponse.body();
            if (body != null) {
                // This reads the entire body into memory. If it throws after the status was read,
                // for example a timeout while reading a 200 body, the catch replaces the code with
                // 408 and bodyBytes stays null.
                bodyBytes = body.bytes();
            }

        } catch (MalformedURLException mue) {
            statusCode = HttpURLConnection.HTTP_NOT_FOUND;

        } catch (SocketTimeoutException ste) {
            statusCode = HttpURLConnection.HTTP_CLIENT_TIMEOUT;

        } catch (Exception e) {
            statusCode = -1;
        }


        return new HttpResponse(bodyBytes, statusCode);
    }

}
